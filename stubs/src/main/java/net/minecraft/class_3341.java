// Stand-in for Minecraft 1.20.1's BlockBox: not the game's code; a box of blocks, corners inclusive.
package net.minecraft;

public record class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public int method_35415() { return minX; } // getMinX
    public int method_35417() { return minZ; } // getMinZ
    public int method_35418() { return maxX; } // getMaxX
    public int method_35420() { return maxZ; } // getMaxZ
    public int method_35414() { return maxX - minX + 1; } // getBlockCountX
    public int method_14663() { return maxZ - minZ + 1; } // getBlockCountZ
    public class_2338 method_22874() { return new class_2338(minX + method_35414() / 2, minY + (maxY - minY + 1) / 2, minZ + method_14663() / 2); } // getCenter
}
