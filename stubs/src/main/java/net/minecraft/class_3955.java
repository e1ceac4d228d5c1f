// Stand-in for Minecraft 1.20.1's CraftingRecipe: not the game's code; a recipe over a crafting grid.
package net.minecraft;

public interface class_3955 {
    boolean method_8115(class_8566 grid, class_1937 world); // matches
    class_1799 method_8116(class_8566 grid, class_5455 registries); // craft
    boolean method_8113(int width, int height); // fits
    class_1799 method_8110(class_5455 registries); // getOutput
    class_2960 method_8114(); // getId
    class_1865<?> method_8119(); // getSerializer
    class_7710 method_45441(); // getCategory
    /**
     * All empty here; the game leaves each item's recipe remainder, such as a bucket.
     */
    default class_2371<class_1799> method_8111(class_8566 grid) { return class_2371.method_10213(grid.method_5439(), class_1799.field_8037); } // getRemainder
}
