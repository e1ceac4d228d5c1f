// Stand-in for Minecraft 1.20.1's StopFollowingCustomerGoal: not the game's code; a trading merchant stands still,
// and lets the customer go once they are gone or far.
package net.minecraft;

public class class_1390 extends class_1352 {
    private final class_3988 merchant;
    public class_1390(class_3988 merchant) { this.merchant = merchant; method_6265(java.util.EnumSet.of(class_4134.field_18407, class_4134.field_18405)); }
    public boolean method_6264() {
        class_1657 c = merchant.method_8257();
        return c != null && c.method_5805() && merchant.method_5858(c) <= 16;
    }
    public void method_6269() { merchant.method_5942().method_6340(); }
    public void method_6270() { merchant.method_8259(null); }
}
