// Stand-in for Minecraft 1.20.1's SwimGoal: not the game's code; a mob in water keeps jumping.
package net.minecraft;

public class class_1347 extends class_1352 {
    private final class_1308 mob;
    public class_1347(class_1308 mob) { this.mob = mob; method_6265(java.util.EnumSet.of(class_4134.field_18407)); }
    public boolean method_6264() { return mob.method_5799(); }
    /**
     * Jumps every tick; Minecraft jumps with a 0.8 chance.
     */
    public void method_6268() { mob.method_5993().method_6233(); }
}
