// Stand-in for Minecraft 1.20.1's Direction: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0, -1), field_11036("up", 0, 1, 0, -1), field_11043("north", 0, 0, -1, 2),
    field_11035("south", 0, 0, 1, 0), field_11039("west", -1, 0, 0, 1), field_11034("east", 1, 0, 0, 3);
    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
    private final String name;
    final int x, y, z, horizontal;
    class_2350(String name, int x, int y, int z, int horizontal) { this.name = name; this.x = x; this.y = y; this.z = z; this.horizontal = horizontal; }
    public String method_15434() { return name; }
    public int method_10148() { return x; } // getOffsetX
    public int method_10164() { return y; } // getOffsetY
    public int method_10165() { return z; } // getOffsetZ
    public int method_10161() { return horizontal; } // getHorizontal
    public float method_10144() { return (horizontal & 3) * 90; } // asRotation
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; } // getOpposite
    /**
     * Up and down give south here (north from the counterclockwise method); Minecraft throws for
     * both.
     */
    public class_2350 method_10170() { return method_10139(horizontal + 1); } // rotateYClockwise
    public class_2350 method_10160() { return method_10139(horizontal + 3); } // rotateYCounterclockwise
    public class_2350.class_2351 method_10166() { return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051; } // getAxis
    /**
     * Negative i wraps by floorMod, so -1 gives east; Minecraft gives west.
     */
    public static class_2350 method_10139(int i) { return HORIZONTAL[Math.floorMod(i, 4)]; } // fromHorizontal
    /**
     * A zero vector gives down here; Minecraft gives north.
     */
    public static class_2350 method_10142(double x, double y, double z) { // getFacing
        class_2350 best = field_11043;
        double max = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.x + y * d.y + z * d.z;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }
    public static class_2350 method_10150(double yaw) { return method_10139((int) Math.floor(yaw / 90.0 + 0.5)); } // fromRotation
    public enum class_2351 implements class_3542 {
        field_11048, field_11052, field_11051; // X, Y, Z
        public String method_15434() { return name().equals("field_11048") ? "x" : name().equals("field_11052") ? "y" : "z"; }
    }
    public enum class_2353 implements Iterable<class_2350> {
        field_11062, field_11064; // HORIZONTAL, VERTICAL
        /**
         * Order here is south, west, north, east and down, up; Minecraft's order differs.
         */
        public Iterator<class_2350> iterator() { return (this == field_11062 ? List.of(HORIZONTAL) : List.of(field_11033, field_11036)).iterator(); }
    }
}
