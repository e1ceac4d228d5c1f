// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.ModelTransform: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5603 {
    public static class_5603 field_27701; // NONE
    public static class_5603 method_32090(float a0, float a1, float a2) { return null; } // pivot
    public static class_5603 method_32091(float a0, float a1, float a2, float a3, float a4, float a5) { return null; } // of
}
