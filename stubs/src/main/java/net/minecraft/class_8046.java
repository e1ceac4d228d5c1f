// Stand-in for Minecraft 1.20.1's Ownable: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_8046 {
    class_1297 method_24921(); // getOwner
}
