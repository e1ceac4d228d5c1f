// Stand-in for Minecraft 1.20.1's EntityDimensions: not the game's code; a width and a height.
package net.minecraft;

public record class_4048(float field_18067, float field_18068, boolean field_18069) { // width, height, fixed
    public static class_4048 method_18384(float w, float h) { return new class_4048(w, h, false); } // changing
    public static class_4048 method_18385(float w, float h) { return new class_4048(w, h, true); } // fixed
}
