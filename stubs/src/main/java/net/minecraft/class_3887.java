// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.feature.FeatureRenderer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
    public class_583 method_17165() { return null; } // getContextModel
    public class_2960 method_23194(class_1297 a0) { return null; } // getTexture
    public void method_4199(class_4587 a0, class_4597 a1, int a2, class_1297 a3, float a4, float a5, float a6, float a7, float a8, float a9) { } // render
}
