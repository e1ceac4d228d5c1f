// Stand-in for Minecraft 1.20.1's RecipeSerializer: not the game's code; reads recipes from JSON and packets.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T> {
    T method_8121(class_2960 id, JsonObject json); // read
    T method_8122(class_2960 id, class_2540 buf); // read
    void method_8124(class_2540 buf, T recipe); // write
}
