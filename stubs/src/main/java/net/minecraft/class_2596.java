// Stand-in for Minecraft 1.20.1's Packet: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_2596<T> {
}
