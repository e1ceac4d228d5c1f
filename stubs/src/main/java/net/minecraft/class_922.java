// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.LivingEntityRenderer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    public static int method_23622(class_1309 a0, float a1) { return 0; } // getOverlay
}
