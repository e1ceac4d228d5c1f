// Stand-in for Minecraft 1.20.1's LootNumberProvider: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_5658 {
    float nextFloat(class_5819 random);
}
