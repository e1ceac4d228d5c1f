// Stand-in for Minecraft 1.20.1's BiomeSupplier: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_6780 {
    class_6880<Object> method_38109(int x, int y, int z, class_6544.class_6552 noise); // getBiome, at biome coordinates
}
