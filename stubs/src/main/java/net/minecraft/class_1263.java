// Stand-in for Minecraft 1.20.1's Inventory: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439(); // size
    boolean method_5442(); // isEmpty
    class_1799 method_5438(int slot); // getStack
    class_1799 method_5434(int slot, int amount); // removeStack
    class_1799 method_5441(int slot); // removeStack
    void method_5447(int slot, class_1799 stack); // setStack
    void method_5431(); // markDirty
    boolean method_5443(class_1657 player); // canPlayerUse
    default boolean method_5437(int slot, class_1799 stack) { return true; } // isValid
    default int method_5444() { return 64; } // getMaxCountPerStack
    static boolean method_49105(class_2586 be, class_1657 player) { // canPlayerUse
        return !be.method_11015() && be.method_10997() != null && be.method_10997().method_8321(be.method_11016()) == be
                && player.method_5649(be.method_11016().method_10263() + 0.5, be.method_11016().method_10264() + 0.5, be.method_11016().method_10260() + 0.5) <= 64;
    }
}
