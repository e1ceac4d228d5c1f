// Stand-in for Minecraft 1.20.1's Potion: not the game's code; a named potion.
package net.minecraft;

/**
 * Only a name; the game's potion also holds its status effects.
 */
public record class_1842(String name) {
}
