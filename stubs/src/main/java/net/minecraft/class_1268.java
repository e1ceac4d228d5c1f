// Stand-in for Minecraft 1.20.1's Hand: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_1268 { field_5808, field_5810 } // MAIN_HAND, OFF_HAND
