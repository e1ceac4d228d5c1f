// Stand-in for Minecraft 1.20.1's MeleeAttackGoal: not the game's code; walks to a live target and hits it in reach,
// once every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private int cooldown;
    public class_1366(class_1314 mob, double speed, boolean pauseWhenIdle) { this.mob = mob; this.speed = speed; method_6265(java.util.EnumSet.of(class_4134.field_18405, class_4134.field_18406)); }
    public boolean method_6264() { class_1309 t = mob.method_5968(); return t != null && t.method_5805(); }
    public void method_6269() { mob.method_5942().method_6335(mob.method_5968(), speed); cooldown = 0; }
    public void method_6270() { mob.method_5942().method_6340(); }
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        mob.method_5988().method_6226(t, 30, 30);
        mob.method_5942().method_6335(t, speed);
        // Fixed reach of 4 squared; Minecraft scales reach with the mob's width.
        if (--cooldown <= 0 && mob.method_5858(t) <= 4.0) { cooldown = 20; mob.method_6121(t); }
    }
}
