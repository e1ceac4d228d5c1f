// Stand-in for Minecraft 1.20.1's ModelPartData: not the game's code; a part's cuboids, transform and named children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    public final List<class_630.Cuboid> cuboids;
    public final class_5603 transform;
    public final Map<String, class_5610> children = new LinkedHashMap<>();
    class_5610(List<class_630.Cuboid> cuboids, class_5603 transform) { this.cuboids = cuboids; this.transform = transform; }
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { // addChild
        class_5610 c = new class_5610(List.copyOf(builder.cuboids), transform);
        // Replacing a named child here drops that child's own children, while the game's
        // ModelPartData copies them onto the new child.
        children.put(name, c);
        return c;
    }
    public class_630 method_32112(int textureWidth, int textureHeight) { // createPart
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((n, c) -> parts.put(n, c.method_32112(textureWidth, textureHeight)));
        class_630 p = new class_630(cuboids, parts);
        p.method_2851(transform.pivotX(), transform.pivotY(), transform.pivotZ());
        p.field_3654 = transform.pitch(); p.field_3675 = transform.yaw(); p.field_3674 = transform.roll();
        return p;
    }
}
