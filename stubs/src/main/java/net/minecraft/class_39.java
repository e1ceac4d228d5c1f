// Stand-in for Minecraft 1.20.1's LootTables: not the game's code; ids of the built-in tables this mod names (paths keep the intermediary number).
package net.minecraft;

/**
 * Each id is a made-up path built from "loot_" and the field's number, unlike the game, whose
 * fields name real data-pack loot tables.
 */
public class class_39 {
    public static final class_2960 field_16593 = new class_2960("loot_16593");
    public static final class_2960 field_24046 = new class_2960("loot_24046");
    public static final class_2960 field_24047 = new class_2960("loot_24047");
    public static final class_2960 field_24050 = new class_2960("loot_24050");
    public static final class_2960 field_251 = new class_2960("loot_251");
    public static final class_2960 field_274 = new class_2960("loot_274");
    public static final class_2960 field_356 = new class_2960("loot_356");
    public static final class_2960 field_38438 = new class_2960("loot_38438");
    public static final class_2960 field_472 = new class_2960("loot_472");
    public static final class_2960 field_484 = new class_2960("loot_484");
    public static final class_2960 field_615 = new class_2960("loot_615");
    public static final class_2960 field_662 = new class_2960("loot_662");
    public static final class_2960 field_665 = new class_2960("loot_665");
    public static final class_2960 field_683 = new class_2960("loot_683");
    public static final class_2960 field_800 = new class_2960("loot_800");
    public static final class_2960 field_803 = new class_2960("loot_803");
    public static final class_2960 field_842 = new class_2960("loot_842");
    public static final class_2960 field_885 = new class_2960("loot_885");
}
