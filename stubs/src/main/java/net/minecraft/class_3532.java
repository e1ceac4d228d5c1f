// Stand-in for Minecraft 1.20.1's MathHelper: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_3532 {
    public static int method_15340(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); } // clamp
    public static float method_15363(float v, float lo, float hi) { return Math.max(lo, Math.min(hi, v)); } // clamp
    public static double method_15350(double v, double lo, double hi) { return Math.max(lo, Math.min(hi, v)); } // clamp
    public static double method_15349(double y, double x) { return Math.atan2(y, x); } // atan2
    public static int method_15357(double v) { return (int) Math.floor(v); } // floor
    /**
     * Exact Math.cos and Math.sin here; the game reads a lookup table, so results differ slightly.
     */
    public static float method_15362(float v) { return (float) Math.cos(v); } // cos
    public static float method_15374(float v) { return (float) Math.sin(v); } // sin
}
