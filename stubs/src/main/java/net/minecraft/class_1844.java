// Stand-in for Minecraft 1.20.1's PotionUtil: not the game's code; a potion named in a stack's NBT.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) { stack.method_7948().method_10582("Potion", potion.name()); return stack; } // setPotion
    /**
     * Names other than water give empty here; the game looks them up.
     */
    public static class_1842 method_8063(class_1799 stack) { return stack.method_7969() == null ? class_1847.field_8984 : class_1847.byName(stack.method_7969().method_10558("Potion")); } // getPotion
}
