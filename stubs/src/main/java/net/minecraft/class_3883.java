// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.feature.FeatureRendererContext: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    default class_2960 method_3931(class_1297 a0) { return null; } // getTexture
    default class_583 method_4038() { return null; } // getModel
}
