// Stand-in for Minecraft 1.20.1's screen handler factory: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_1270 {
    class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
}
