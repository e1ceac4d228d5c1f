// Stand-in for Minecraft 1.20.1's screen handler factory: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_3908 extends class_1270 {
    class_2561 method_5476(); // getDisplayName
}
