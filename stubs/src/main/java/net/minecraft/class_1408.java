// Stand-in for Minecraft 1.20.1's EntityNavigation: not the game's code; walks a mob straight toward its target
// at its speed each tick (no path finding).
package net.minecraft;

public class class_1408 {
    protected final class_1308 mob;
    private class_243 target;
    private double speed;
    public class_1408(class_1308 mob) { this.mob = mob; }
    /**
     * The distance argument is ignored and a path is always returned here, even to unreachable
     * spots, while Minecraft can return null.
     */
    public class_11 method_6348(class_2338 pos, int distance) { return new class_11(pos); } // findPathTo
    public boolean method_6334(class_11 path, double speed) { // startMovingAlong
        if (path == null) return false;
        return method_6337(path.target().method_10263() + 0.5, path.target().method_10264(), path.target().method_10260() + 0.5, speed);
    }
    public boolean method_6337(double x, double y, double z, double speed) { target = new class_243(x, y, z); this.speed = speed; return true; } // startMovingTo
    public boolean method_6335(class_1297 e, double speed) { return method_6337(e.method_23317(), e.method_23318(), e.method_23321(), speed); } // startMovingTo
    public void method_6340() { target = null; } // stop
    public boolean method_6357() { return target == null; } // isIdle
    public class_243 target() { return target; }
    public void tick() {
        if (target == null) return;
        class_243 d = target.method_1020(mob.method_19538());
        double step = speed * mob.method_5996(class_5134.field_23719).method_6194() * 0.5;
        class_243 flat = new class_243(d.field_1352, 0, d.field_1350);
        if (flat.method_1033() <= step) { mob.method_5814(target.field_1352, mob.method_23318(), target.field_1350); target = null; return; }
        class_243 m = flat.method_1029().method_1021(step);
        mob.method_36456((float) Math.toDegrees(Math.atan2(-m.field_1352, m.field_1350)));
        mob.method_5814(mob.method_23317() + m.field_1352, mob.method_23318(), mob.method_23321() + m.field_1350);
    }
}
