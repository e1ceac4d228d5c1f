// Stand-in for Minecraft 1.20.1's VoxelShape: not the game's code; a union of boxes in block units (0..1).
package net.minecraft;

import java.util.List;

public class class_265 {
    public final List<class_238> boxes;
    public class_265(List<class_238> boxes) { this.boxes = boxes; }
    public boolean method_1110() { return boxes.isEmpty(); } // isEmpty
    /**
     * Returns this; Minecraft's simplify returns a merged shape.
     */
    public class_265 method_1097() { return this; } // simplify
    public double method_1105(class_2350.class_2351 axis) { // getMax
        return boxes.stream().mapToDouble(b -> axis == class_2350.class_2351.field_11048 ? b.field_1320 : axis == class_2350.class_2351.field_11052 ? b.field_1325 : b.field_1324).max().orElse(Double.NEGATIVE_INFINITY);
    }
    public List<class_238> method_1090() { return boxes; } // getBoundingBoxes
    public boolean equals(Object o) { return o instanceof class_265 s && s.boxes.size() == boxes.size() && s.boxes.toString().equals(boxes.toString()); }
    public int hashCode() { return boxes.size(); }
}
