// Stand-in for Minecraft 1.20.1's Vec3i: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    protected int x, y, z;
    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int compareTo(class_2382 o) { return y != o.y ? y - o.y : z != o.z ? z - o.z : x - o.x; }
    public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Prints [1, 2, 3] where Minecraft prints Vec3i{x=1, y=2, z=3}.
     */
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
    public int method_10263() { return x; } // getX
    public int method_10264() { return y; } // getY
    public int method_10260() { return z; } // getZ
    public double method_10262(class_2382 o) { // getSquaredDistance
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public int method_19455(class_2382 o) { return Math.abs(x - o.x) + Math.abs(y - o.y) + Math.abs(z - o.z); } // getManhattanDistance
    public String method_23854() { return x + ", " + y + ", " + z; } // toShortString
}
