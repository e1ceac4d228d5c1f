// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.NbtHelper: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_2512 {
    public static class_2487 method_10686(class_2680 a0) { return null; } // fromBlockState
    public static class_2338 method_10691(class_2487 a0) { return null; } // toBlockPos
    public static class_2487 method_10692(class_2338 a0) { return null; } // fromBlockPos
}
