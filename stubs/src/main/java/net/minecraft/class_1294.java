// Stand-in for Minecraft 1.20.1's StatusEffects: not the game's code, the vanilla effects this mod uses.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5902 = register("levitation", class_4081.field_18272, 0xCEFFFF); // LEVITATION
    /**
     * Slowness, weakness and haste lack the game's attribute modifiers.
     */
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272, 0x5A6C81); // SLOWNESS
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272, 0x484D48); // WEAKNESS
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272, 0x551D4A); // NAUSEA
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271, 0xD9C043); // HASTE
    public static final class_1291 field_5918 = register("fire_resistance", class_4081.field_18271, 0xE49A3A); // FIRE_RESISTANCE
    public static final class_1291 field_5925 = register("night_vision", class_4081.field_18271, 0x1F1FA1); // NIGHT_VISION
    private static class_1291 register(String id, class_4081 c, int color) { return class_7923.field_41174.add(new class_2960(id), new class_1291(c, color)); }
}
