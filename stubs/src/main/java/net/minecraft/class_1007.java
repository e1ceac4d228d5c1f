// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.PlayerEntityRenderer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public void method_4218(class_742 a0) { } // setModelPose
}
