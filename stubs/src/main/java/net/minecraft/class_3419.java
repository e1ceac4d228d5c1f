// Stand-in for Minecraft 1.20.1's SoundCategory: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_3419 { field_15245, field_15248, field_15254, field_15256, field_15251 } // sound categories
