// Stand-in for Minecraft 1.20.1's ModelPartBuilder: not the game's code; collects cuboids at the current uv.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<class_630.Cuboid> cuboids = new ArrayList<>();
    private int u, v;
    private boolean mirror;
    public static class_5606 method_32108() { return new class_5606(); } // create
    public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; } // uv
    public class_5606 method_32096() { mirror = true; return this; } // mirrored
    public class_5606 method_32097(float x, float y, float z, float sx, float sy, float sz) { return method_32098(x, y, z, sx, sy, sz, new class_5605(0)); } // cuboid
    public class_5606 method_32098(float x, float y, float z, float sx, float sy, float sz, class_5605 dilation) { // cuboid
        cuboids.add(new class_630.Cuboid(u, v, x, y, z, sx, sy, sz, dilation, mirror));
        return this;
    }
}
