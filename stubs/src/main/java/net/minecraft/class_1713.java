// Stand-in for Minecraft 1.20.1's SlotActionType: not the game's code, only the members this stand-in uses.
package net.minecraft;

public enum class_1713 { field_7790, field_7794 } // PICKUP, QUICK_MOVE
