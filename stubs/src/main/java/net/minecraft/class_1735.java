// Stand-in for Minecraft 1.20.1's Slot: not the game's code; one slot of an inventory shown in a menu.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871; // inventory
    private final int index;
    public int field_7874; // id
    public final int field_7873, field_7872; // x, y
    public class_1735(class_1263 inventory, int index, int x, int y) { field_7871 = inventory; this.index = index; field_7873 = x; field_7872 = y; }
    public boolean method_7680(class_1799 stack) { return true; } // canInsert
    public class_1799 method_7677() { return field_7871.method_5438(index); } // getStack
    public boolean method_7681() { return !method_7677().method_7960(); } // hasStack
    public void method_7673(class_1799 s) { field_7871.method_5447(index, s); method_7668(); } // setStack
    public void method_7668() { field_7871.method_5431(); } // markDirty
    public int method_7675() { return field_7871.method_5444(); } // getMaxItemCount
    public int method_7676(class_1799 s) { return Math.min(method_7675(), s.method_7914()); } // getMaxItemCount(stack)
}
