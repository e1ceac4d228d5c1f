// Stand-in for Minecraft 1.20.1's RecipeInputInventory: not the game's code; a crafting grid.
package net.minecraft;

public interface class_8566 extends class_1263 {
    int method_17398(); // getWidth
    int method_17397(); // getHeight
}
