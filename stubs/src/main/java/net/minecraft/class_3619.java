// Stand-in for Minecraft 1.20.1's PistonBehavior: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_3619 { field_15974, field_15971, field_15972, field_15975 } // NORMAL, DESTROY, BLOCK, IGNORE
