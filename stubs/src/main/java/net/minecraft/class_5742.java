// Stand-in for Minecraft 1.20.1's BiomeCoords: not the game's code; biomes are kept per 4x4x4 blocks.
package net.minecraft;

public class class_5742 {
    public static int method_33100(int block) { return block >> 2; } // fromBlock
}
