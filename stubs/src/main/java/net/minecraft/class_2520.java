// Stand-in for Minecraft 1.20.1's NbtElement: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_2520 {
    byte method_10711(); // getType
    class_2520 method_10707(); // copy
    default String method_10714() { return toString(); } // asString
}
