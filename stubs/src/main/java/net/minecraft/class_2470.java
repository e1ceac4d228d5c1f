// Stand-in for Minecraft 1.20.1's BlockRotation: not the game's code; quarter turns clockwise, in order.
package net.minecraft;

public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465; // NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
    public class_2350 method_10503(class_2350 d) { return d.method_10164() != 0 ? d : class_2350.method_10139(d.method_10161() + ordinal()); } // rotate
}
