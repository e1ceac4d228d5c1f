// Stand-in for Minecraft 1.20.1's CraftingRecipeCategory: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_7710 { field_40248, field_40249, field_40250, field_40251 } // BUILDING, REDSTONE, EQUIPMENT, MISC
