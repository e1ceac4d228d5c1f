// Stand-in for Minecraft 1.20.1's BlockMirror: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_2415 {
    field_11302; // NONE
}
