// Stand-in for Minecraft 1.20.1's BiomeSource: not the game's code; the caller answers the biome at each place.
package net.minecraft;

public interface class_1966 extends class_6780 {
}
