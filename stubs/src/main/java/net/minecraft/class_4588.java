// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.VertexConsumer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_4588 {
    default class_4588 method_1336(int a0, int a1, int a2, int a3) { return null; } // color
    default void method_1344() { } // next
    default class_4588 method_22913(float a0, float a1) { return null; } // texture
    default class_4588 method_22916(int a0) { return null; } // light
    default class_4588 method_22918(Matrix4f a0, float a1, float a2, float a3) { return null; } // vertex
    default class_4588 method_22922(int a0) { return null; } // overlay
    default class_4588 method_23763(Matrix3f a0, float a1, float a2, float a3) { return null; } // normal
}
