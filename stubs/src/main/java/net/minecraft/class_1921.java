// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.RenderLayer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_1921 {
    public static class_1921 method_23578(class_2960 a0) { return null; } // getEntityCutoutNoCull
    public static class_1921 method_23580(class_2960 a0) { return null; } // getEntityTranslucent
    public static class_1921 method_23581() { return null; } // getCutout
    public static class_1921 method_23583() { return null; } // getTranslucent
}
