// Stand-in for Minecraft 1.20.1's PlayerInventory: not the game's code; 36 main slots (0-8 the hotbar) and the off hand.
package net.minecraft;

public class class_1661 implements class_1263, class_1275 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037); // offHand
    public int field_7545; // selectedSlot
    public final class_1657 field_7546; // player
    public class_1661(class_1657 player) { field_7546 = player; }
    /**
     * Reports 37 slots (main and off hand), while the game's PlayerInventory has 41 because it
     * counts the four armor slots.
     */
    public int method_5439() { return 37; }
    public boolean method_5442() { return field_7547.stream().allMatch(class_1799::method_7960) && field_7544.get(0).method_7960(); }
    public class_1799 method_5438(int slot) { return slot < 36 ? field_7547.get(slot) : field_7544.get(0); }
    public void method_5447(int slot, class_1799 stack) { if (slot < 36) field_7547.set(slot, stack); else field_7544.set(0, stack); }
    public class_1799 method_5434(int slot, int n) { class_1799 s = method_5438(slot); return s.method_7960() ? class_1799.field_8037 : s.method_7971(n); }
    public class_1799 method_5441(int slot) { class_1799 s = method_5438(slot); method_5447(slot, class_1799.field_8037); return s; }
    public void method_5431() { }
    public boolean method_5443(class_1657 player) { return player == field_7546; }
    public void method_5448() { field_7547.clear(); field_7544.clear(); }
    public class_2561 method_5476() { return class_2561.method_43471("container.inventory"); }
    public class_1799 method_7391() { return field_7547.get(field_7545); } // getMainHandStack
    /** Merges the stack into matching stacks, then the first empty slot; what is left stays in the stack. */
    public boolean method_7394(class_1799 stack) { // insertStack
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++)
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 s = field_7547.get(i);
                if (pass == 0 && !s.method_7960() && class_1799.method_31577(s, stack)) {
                    int move = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                    s.method_7933(move); stack.method_7934(move);
                } else if (pass == 1 && s.method_7960()) { field_7547.set(i, stack.method_7972()); stack.method_7939(0); }
            }
        return stack.method_7960();
    }
    public void method_7381() { // updateItems: every stack's inventoryTick
        for (int i = 0; i < 36; i++) { class_1799 st = field_7547.get(i); if (!st.method_7960()) st.method_7909().method_7888(st, field_7546.method_37908(), field_7546, i, i == field_7545); }
        class_1799 off = field_7544.get(0);
        if (!off.method_7960()) off.method_7909().method_7888(off, field_7546.method_37908(), field_7546, 0, false);
    }
    /**
     * Counts only the 36 main slots, while the game's count also looks at the armor and off-hand
     * slots.
     */
    public int method_18861(class_1792 item) { int n = 0; for (class_1799 s : field_7547) if (s.method_31574(item)) n += s.method_7947(); return n; } // count
}
