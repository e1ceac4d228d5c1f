// Stand-in for Minecraft 1.20.1's ProjectileEntity: not the game's code; a flying entity with an owner.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
    public class_1297 method_24921() { return owner; } // getOwner
    public void method_7432(class_1297 o) { owner = o; } // setOwner
}
