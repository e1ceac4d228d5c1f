// Stand-in for Minecraft 1.20.1's Formatting: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_124 { field_1061, field_1065, field_1067, field_1080, field_1054, field_1060, field_1063, field_1068, field_1078 } // formatting codes, kept as markers on a text
