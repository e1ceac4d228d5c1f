// Stand-in for Minecraft 1.20.1's Items: not the game's code; the vanilla items this mod names, as plain items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = add("air", new class_1792(new class_1792.class_1793())); // AIR
    public static final class_1792 field_8687 = add("emerald", new class_1792(new class_1792.class_1793())); // EMERALD
    public static final class_1792 field_8477 = add("diamond", new class_1792(new class_1792.class_1793())); // DIAMOND
    public static final class_1792 field_8695 = add("gold_ingot", new class_1792(new class_1792.class_1793())); // GOLD_INGOT
    /**
     * Plain item here: vanilla's elytra is its own item class with 432 durability and uncommon
     * rarity; this stub sets only a stack size of 1.
     */
    public static final class_1792 field_8574 = add("potion", new class_1792(new class_1792.class_1793().method_7889(1))); // POTION
    public static final class_1792 field_8469 = add("glass_bottle", new class_1792(new class_1792.class_1793())); // GLASS_BOTTLE
    public static final class_1792 field_8791 = add("wither_skeleton_skull", new class_1792(new class_1792.class_1793())); // WITHER_SKELETON_SKULL
    public static final class_1792 field_8137 = add("item_8137", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8186 = add("item_8186", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8713 = add("coal", new class_1792(new class_1792.class_1793())); // COAL
    public static final class_1792 field_8833 = add("elytra", new class_1792(new class_1792.class_1793().method_7889(1))); // ELYTRA
    private static class_1792 add(String id, class_1792 item) { return class_7923.field_41178.add(new class_2960(id), item); }
}
