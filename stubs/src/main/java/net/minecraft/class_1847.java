// Stand-in for Minecraft 1.20.1's Potions: not the game's code, only the potions this mod uses.
package net.minecraft;

public class class_1847 {
    public static final class_1842 field_8984 = new class_1842("empty"); // EMPTY
    public static final class_1842 field_8991 = new class_1842("water"); // WATER
    static class_1842 byName(String n) { return n.equals(field_8991.name()) ? field_8991 : field_8984; }
}
