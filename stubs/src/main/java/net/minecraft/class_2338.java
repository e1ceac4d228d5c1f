// Stand-in for Minecraft 1.20.1's BlockPos: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0); // ORIGIN
    public class_2338(int x, int y, int z) { super(x, y, z); }
    /**
     * Copies even an immutable position, where vanilla returns it unchanged.
     */
    public class_2338 method_10062() { return new class_2338(x, y, z); } // toImmutable
    public long method_10063() { return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF); } // asLong
    public static class_2338 method_10092(long l) { return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); } // fromLong
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); } // add
    public class_2338 method_10081(class_2382 v) { return method_10069(v.x, v.y, v.z); } // add
    public class_2338 method_10084() { return method_10086(1); } // up
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); } // up
    public class_2338 method_10074() { return method_10087(1); } // down
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); } // down
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); } // offset
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.x * n, d.y * n, d.z * n); } // offset
    public class_2338 method_33096(int ny) { return new class_2338(x, ny, z); } // withY
    public static class_2338 method_49638(class_2374 p) { // ofFloored
        return new class_2338((int) Math.floor(p.method_10216()), (int) Math.floor(p.method_10214()), (int) Math.floor(p.method_10215()));
    }
    /**
     * Gives a fresh position each step with x fastest, then z, then y; vanilla reuses one mutable
     * position and steps x, then y, then z.
     */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) { // iterate
        List<class_2338> out = new ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) out.add(new class_2338(x, y, z));
        return out;
    }
    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) { super(x, y, z); }
        public class_2338.class_2339 method_10100(int dx, int dy, int dz) { x += dx; y += dy; z += dz; return this; } // move
    }
}
