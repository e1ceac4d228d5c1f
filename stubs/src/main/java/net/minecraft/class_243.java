// Stand-in for Minecraft 1.20.1's Vec3d: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0); // ZERO
    public final double field_1352, field_1351, field_1350; // x, y, z
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }
    /**
     * Compares with ==, so 0.0 equals -0.0 and NaN never matches; Minecraft uses Double.compare,
     * so the reverse holds.
     */
    public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
    public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); } // add
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); } // add
    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); } // subtract
    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); } // subtract
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); } // multiply
    public class_243 method_1021(double f) { return method_18805(f, f, f); } // multiply
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; } // lengthSquared
    public double method_1033() { return Math.sqrt(method_1027()); } // length
    public double method_1022(class_243 v) { return method_1020(v).method_1033(); } // distanceTo
    public class_243 method_1029() { double l = method_1033(); return l < 1e-4 ? field_1353 : method_1021(1 / l); } // normalize
    public class_243 method_1036(class_243 v) { // crossProduct
        return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351, field_1350 * v.field_1352 - field_1352 * v.field_1350, field_1352 * v.field_1351 - field_1351 * v.field_1352);
    }
    public class_243 method_35590(class_243 to, double d) { return method_1019(to.method_1020(this).method_1021(d)); } // lerp
    public static class_243 method_24955(class_2382 p) { return new class_243(p.x + 0.5, p.y, p.z + 0.5); } // ofBottomCenter
    /**
     * Uses exact Math sine and cosine; Minecraft reads a lookup table, so results differ slightly.
     */
    public static class_243 method_1030(float pitch, float yaw) { // fromPolar
        float y = yaw * 0.017453292F, p = pitch * 0.017453292F;
        double c = Math.cos(p);
        return new class_243(-Math.sin(y) * c, -Math.sin(p), Math.cos(y) * c);
    }
}
