// Stand-in for Minecraft 1.20.1's Stats: not the game's code, only the stat this mod uses.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15384 = new class_2960("talked_to_villager"); // TALKED_TO_VILLAGER
}
