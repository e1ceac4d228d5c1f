// Stand-in for Minecraft 1.20.1's ChunkPos: not the game's code; a chunk's x and z.
package net.minecraft;

public record class_1923(int x, int z) {
    public int method_33940() { return x * 16 + 8; } // getCenterX
    public int method_33942() { return z * 16 + 8; } // getCenterZ
}
