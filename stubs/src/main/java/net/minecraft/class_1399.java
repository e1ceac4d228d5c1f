// Stand-in for Minecraft 1.20.1's RevengeGoal: not the game's code; targets whoever last hurt the mob, once a hit.
package net.minecraft;

public class class_1399 extends class_1352 {
    protected final class_1314 mob;
    /**
     * The noRevenge classes are ignored here; Minecraft never targets them.
     */
    public class_1399(class_1314 mob, Class<?>... noRevenge) { this.mob = mob; method_6265(java.util.EnumSet.of(class_4134.field_18408)); }
    private int lastAttackedTime;
    public boolean method_6264() { class_1309 a = mob.method_6065(); return a != null && a.method_5805() && mob.method_6117() != lastAttackedTime; }
    public boolean method_6266() { class_1309 t = mob.method_5968(); return t != null && t.method_5805(); }
    public void method_6269() { mob.method_5980(mob.method_6065()); lastAttackedTime = mob.method_6117(); }
}
