// Stand-in for Minecraft 1.20.1's net.minecraft.world.biome.source.BiomeCoords: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5742 {
    public static int method_33100(int a0) { return 0; } // fromBlock
}
