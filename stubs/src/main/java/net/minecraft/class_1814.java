// Stand-in for Minecraft 1.20.1's Rarity: not the game's code, only the members this mod uses.
package net.minecraft;

/**
 * Only the constants; the game's rarity also carries a text colour.
 */
public enum class_1814 { field_8906, field_8907, field_8903, field_8904 } // COMMON, UNCOMMON, RARE, EPIC
