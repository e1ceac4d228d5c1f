// Stand-in for Minecraft 1.20.1's Position: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_2374 {
    double method_10216(); // getX
    double method_10214(); // getY
    double method_10215(); // getZ
}
