// Stand-in for Minecraft 1.20.1's Sprite: not the game's code; a texture by its id.
package net.minecraft;

public record class_1058(class_2960 id) { }
