package com.example.hookah;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;

/** Where a hose starts and ends, and how far it hangs down. */
public final class HoseGeometry {
    /** Length of a hose, a little over its reach. */
    private static final double LENGTH = HoseItem.REACH + 0.5;

    private HoseGeometry() {}

    public static class_243 port(class_2338 anchor, class_2350 facing, HookahStyle style, int index) {
        return style.port(anchor, facing, index);
    }

    /** The right hand of a player seen from outside. */
    public static class_243 hand(class_1657 player, float partialTick) {
        double yaw = Math.toRadians(player.method_5705(partialTick));
        double sin = Math.sin(yaw), cos = Math.cos(yaw);
        // forward is (-sin, cos), the right side (-cos, -sin)
        return player.method_30950(partialTick).method_1031(-cos * 0.35 - sin * 0.25, 0.8, -sin * 0.35 + cos * 0.25);
    }

    /** The right hand in front of the camera in first person. */
    public static class_243 firstPersonHand(class_1657 player, float partialTick) {
        double yaw = Math.toRadians(player.method_5705(partialTick));
        // Half a block along the look direction from the eye, then 0.3 sideways and 0.35 down.
        return player.method_5836(partialTick).method_1019(player.method_5828(partialTick).method_1021(0.5))
                .method_1031(-Math.cos(yaw) * 0.3, -0.35, -Math.sin(yaw) * 0.3);
    }

    /** Drop of the middle of a hose whose ends are distance apart: its slack as a parabola. */
    public static double sag(double distance) {
        // LENGTH is 4.5; ends 3 apart sag sqrt(3 * 3 * 1.5 / 8) ≈ 1.3, and ends 4.5 or more apart
        // hang straight.
        return Math.sqrt(3 * distance * Math.max(0, LENGTH - distance) / 8);
    }
}
