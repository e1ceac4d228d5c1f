// Stand-in for Minecraft 1.20.1's BiomeKeys: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_1972 {
    public static final class_5321<Object> field_37543 = class_5321.method_29179(class_7924.BIOME, new class_2960("minecraft", "deep_dark")); // DEEP_DARK
}
