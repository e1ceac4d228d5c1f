// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.SpriteProvider: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_4002 {
    default class_1058 method_18138(int a0, int a1) { return null; } // getSprite
}
