// Stand-in for Minecraft 1.20.1's LookAtEntityGoal: not the game's code; now and then looks at the nearest entity of
// a class within range, for 40 ticks.
package net.minecraft;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected class_1297 target;
    private final Class<? extends class_1309> type;
    private final float range, chance;
    private int ticks;
    public class_1361(class_1308 mob, Class<? extends class_1309> type, float range) { this(mob, type, range, 0.02F); }
    public class_1361(class_1308 mob, Class<? extends class_1309> type, float range, float chance) {
        this.mob = mob; this.type = type; this.range = range; this.chance = chance;
        method_6265(java.util.EnumSet.of(class_4134.field_18406));
    }
    public boolean method_6264() {
        if (mob.method_6051().method_43057() >= chance) return false;
        target = null;
        for (class_1309 e : mob.method_37908().method_8390(type, mob.method_5829().method_1014(range), x -> x != mob))
            if (target == null || mob.method_5858(e) < mob.method_5858(target)) target = e;
        return target != null;
    }
    public boolean method_6266() { return target != null && target.method_5805() && ticks > 0; }
    /**
     * This is always 40 ticks here, whereas Minecraft adds a random 0 to 39 ticks.
     */
    public void method_6269() { ticks = 40; }
    public void method_6270() { target = null; }
    public void method_6268() { ticks--; mob.method_5988().method_6226(target, 10, 10); }
}
