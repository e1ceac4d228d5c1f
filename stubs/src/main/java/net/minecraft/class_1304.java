// Stand-in for Minecraft 1.20.1's EquipmentSlot: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_1304 implements class_3542 {
    field_6173, field_6171, field_6166, field_6172, field_6174, field_6169; // MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
    /**
     * Gives the Java constant name; Minecraft gives lower-case names such as "mainhand".
     */
    public String method_15434() { return name(); }
}
