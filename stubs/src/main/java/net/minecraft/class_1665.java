// Stand-in for Minecraft 1.20.1's PersistentProjectileEntity: not the game's code; an arrow-like projectile.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private boolean noClip;
    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }
    public boolean method_7441() { return noClip; } // isNoClip
    public void method_7433(boolean b) { noClip = b; } // setNoClip
}
