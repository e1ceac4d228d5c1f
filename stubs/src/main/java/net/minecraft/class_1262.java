// Stand-in for Minecraft 1.20.1's Inventories: not the game's code; stack helpers and NBT for item lists.
package net.minecraft;

import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int n) { // splitStack
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && n > 0 ? stacks.get(slot).method_7971(n) : class_1799.field_8037;
    }
    public static class_1799 method_5428(List<class_1799> stacks, int slot) { // removeStack
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }
    public static class_2487 method_5427(class_2487 nbt, class_2371<class_1799> stacks, boolean setIfEmpty) { // writeNbt
        class_2499 list = new class_2499();
        // Each slot index is stored as an int tag here, while the game stores it as a byte and
        // reads it back masked to 0 to 255.
        for (int i = 0; i < stacks.size(); i++)
            if (!stacks.get(i).method_7960()) { class_2487 n = stacks.get(i).method_7953(new class_2487()); n.method_10569("Slot", i); list.add(n); }
        if (!list.isEmpty() || setIfEmpty) nbt.method_10566("Items", list);
        return nbt;
    }
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) { // readNbt
        for (class_2520 t : nbt.method_10554("Items", 10)) {
            class_2487 n = (class_2487) t;
            int slot = n.method_10550("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.method_7915(n));
        }
    }
}
