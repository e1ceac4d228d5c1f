// Stand-in for Minecraft 1.20.1's BiomeSupplier: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_6780 {
    default class_6880 method_38109(int a0, int a1, int a2, class_6544.class_6552 a3) { return null; } // getBiome
}
