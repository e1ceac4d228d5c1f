// Stand-in for Minecraft 1.20.1's ModelPart: not the game's code; a part with its cuboids, pivot (in pixels),
// rotation, scale, visibility and children, that records each time it is drawn in `draws`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_630 {
    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation, boolean mirror) { }
    /** One draw: the pose the part was drawn in (its own transform applied), and what it was drawn with. */
    public record Draw(Matrix4f pose, class_4588 buffer, int light, int overlay, float r, float g, float b, float a) { }
    public float field_3657, field_3656, field_3655; // pivotX, pivotY, pivotZ
    public float field_3654, field_3675, field_3674; // pitch, yaw, roll
    public float field_37938 = 1, field_37939 = 1, field_37940 = 1; // xScale, yScale, zScale
    public boolean field_3665 = true; // visible
    public final List<Cuboid> cuboids;
    private final Map<String, class_630> children;
    public final List<Draw> draws = new ArrayList<>();
    public class_630(List<Cuboid> cuboids, Map<String, class_630> children) { this.cuboids = cuboids; this.children = children; }
    public class_630 method_32086(String name) { // getChild
        class_630 c = children.get(name);
        if (c == null) throw new NoSuchElementException("Can't find part " + name);
        return c;
    }
    public void method_2851(float x, float y, float z) { field_3657 = x; field_3656 = y; field_3655 = z; } // setPivot
    /** Moves the pose to this part's pivot (16 pixels a block), then turns and scales it. */
    public void method_22703(class_4587 m) { // rotate
        m.method_46416(field_3657 / 16, field_3656 / 16, field_3655 / 16);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) m.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        if (field_37938 != 1 || field_37939 != 1 || field_37940 != 1) m.method_22905(field_37938, field_37939, field_37940);
    }
    public void method_22698(class_4587 m, class_4588 vc, int light, int overlay) { method_22699(m, vc, light, overlay, 1, 1, 1, 1); } // render
    public void method_22699(class_4587 m, class_4588 vc, int light, int overlay, float r, float g, float b, float a) { // render
        if (!field_3665) return;
        // A draw is recorded even for a part with no cuboids and no children; the game skips such
        // a part entirely.
        m.method_22903();
        method_22703(m);
        draws.add(new Draw(new Matrix4f(m.method_23760().method_23761()), vc, light, overlay, r, g, b, a));
        for (class_630 c : children.values()) c.method_22699(m, vc, light, overlay, r, g, b, a);
        m.method_22909();
    }
}
