// Stand-in for Minecraft 1.20.1's LookControl: not the game's code; turns the mob's head toward a point.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    public class_1333(class_1308 mob) { this.mob = mob; }
    public void method_20248(double x, double y, double z) { // lookAt
        mob.method_5847((float) Math.toDegrees(Math.atan2(-(x - mob.method_23317()), z - mob.method_23321())));
    }
    /**
     * The limits are ignored; Minecraft turns at most that far per tick.
     */
    public void method_6226(class_1297 e, float maxYaw, float maxPitch) { method_20248(e.method_23317(), e.method_23320(), e.method_23321()); } // lookAt
}
