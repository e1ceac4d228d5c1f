// Stand-in for Minecraft 1.20.1's FleeEntityGoal: not the game's code; runs away from the nearest entity of a class
// that comes within the given distance.
package net.minecraft;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 mob;
    private final Class<T> fleeFrom;
    private final float distance;
    private final double slow, fast;
    protected T targetEntity;
    public class_1338(class_1314 mob, Class<T> fleeFrom, float distance, double slow, double fast) {
        this.mob = mob; this.fleeFrom = fleeFrom; this.distance = distance; this.slow = slow; this.fast = fast;
        method_6265(java.util.EnumSet.of(class_4134.field_18405));
    }
    public boolean method_6264() {
        targetEntity = null;
        for (T e : mob.method_37908().method_8390(fleeFrom, mob.method_5829().method_1014(distance), x -> x != mob && x.method_5805()))
            if (mob.method_5858(e) <= distance * distance && (targetEntity == null || mob.method_5858(e) < mob.method_5858(targetEntity))) targetEntity = e;
        return targetEntity != null;
    }
    public boolean method_6266() { return !mob.method_5942().method_6357(); }
    public void method_6269() {
        class_243 away = mob.method_19538().method_1020(targetEntity.method_19538()).method_1029().method_1021(distance);
        class_243 to = mob.method_19538().method_1019(away);
        // The speed is chosen only once, at start. Minecraft picks fast or slow again every tick
        // as the distance changes.
        mob.method_5942().method_6337(to.field_1352, mob.method_23318(), to.field_1350, mob.method_5858(targetEntity) < 49 ? fast : slow);
    }
    public void method_6270() { targetEntity = null; }
}
