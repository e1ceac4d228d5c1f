// Stand-in for Minecraft 1.20.1's StringIdentifiable: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_3542 {
    String method_15434(); // asString
}
