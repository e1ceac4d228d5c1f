// Stand-in for Minecraft 1.20.1's ChunkGenerator: not the game's code; the caller answers each column, heights are read off it.
package net.minecraft;

public interface class_2794 {
    class_4966 method_26261(int x, int z, class_5539 world, class_7138 noise); // getColumnSample
    default int method_18028(int x, int z, class_2902.class_2903 type, class_5539 world, class_7138 noise) { // getHeightInGround: top block the heightmap counts
        class_4966 column = method_26261(x, z, world, noise);
        int y = world.method_31600() - 1;
        while (y >= world.method_31607() && !type.counts.test(column.method_32892(y))) y--;
        return y;
    }
}
