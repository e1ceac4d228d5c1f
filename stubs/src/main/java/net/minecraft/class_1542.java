// Stand-in for Minecraft 1.20.1's ItemEntity: not the game's code; a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        method_5814(x, y, z);
        this.stack = stack;
    }
    public class_1799 method_6983() { return stack; } // getStack
    public void method_6979(class_1799 s) { stack = s; } // setStack
    /**
     * Writes only Item here; the game also saves age, health and pickup delay.
     */
    public void method_5652(class_2487 nbt) { nbt.method_10566("Item", stack.method_7953(new class_2487())); }
    public void method_5749(class_2487 nbt) { stack = class_1799.method_7915(nbt.method_10562("Item")); }
}
