// Stand-in for Minecraft 1.20.1's Nameable: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5476(); // getDisplayName
}
