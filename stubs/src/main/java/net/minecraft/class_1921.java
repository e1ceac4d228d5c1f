// Stand-in for Minecraft 1.20.1's RenderLayer: not the game's code; a named way of drawing, with its texture if any.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); } // getEntityCutoutNoCull
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture); } // getEntityTranslucent
    public static class_1921 method_23581() { return new class_1921("cutout", null); } // getCutout
    public static class_1921 method_23583() { return new class_1921("translucent", null); } // getTranslucent
}
