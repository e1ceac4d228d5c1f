// Stand-in for Minecraft 1.20.1's GoToWalkTargetGoal: not the game's code; walks back home when outside its range.
package net.minecraft;

public class class_1370 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    public class_1370(class_1314 mob, double speed) { this.mob = mob; this.speed = speed; method_6265(java.util.EnumSet.of(class_4134.field_18405)); }
    public boolean method_6264() {
        return mob.method_18410() && mob.method_24515().method_10262(mob.method_18412()) > (double) mob.method_18413() * mob.method_18413();
    }
    public boolean method_6266() { return !mob.method_5942().method_6357(); }
    public void method_6269() { mob.method_5942().method_6334(mob.method_5942().method_6348(mob.method_18412(), 0), speed); }
}
