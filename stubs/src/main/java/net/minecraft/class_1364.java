// Stand-in for Minecraft 1.20.1's LookAtCustomerGoal: not the game's code; a merchant looks at the player trading.
package net.minecraft;

public class class_1364 extends class_1361 {
    private final class_3988 merchant;
    public class_1364(class_3988 merchant) { super(merchant, class_1657.class, 8.0F); this.merchant = merchant; }
    public boolean method_6264() { target = merchant.method_8257(); return target != null; }
    public boolean method_6266() { return merchant.method_8257() != null; }
    public void method_6268() { if (target != null) mob.method_5988().method_6226(target, 10, 10); }
}
