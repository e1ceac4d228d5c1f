// Stand-in for Minecraft 1.20.1's DefaultedRegistry: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
