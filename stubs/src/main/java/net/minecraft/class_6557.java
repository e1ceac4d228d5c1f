// Stand-in for Minecraft 1.20.1's BlockColumn: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_6557 {
    class_2680 method_32892(int y); // getState
}
