// Stand-in for Minecraft 1.20.1's Targeter: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_8152 {
    class_1309 method_5968(); // getTarget
}
