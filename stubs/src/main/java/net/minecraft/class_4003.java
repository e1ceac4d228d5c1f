// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.SpriteBillboardParticle: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_4003 extends class_3940 {
    public void method_18140(class_4002 a0) { } // setSprite
    public void method_18141(class_1058 a0) { } // setSprite
}
