// Stand-in for Minecraft 1.20.1's TexturedModelData: not the game's code; model data with its texture size.
package net.minecraft;

public class class_5607 {
    public final class_5609 data;
    public final int textureWidth, textureHeight;
    private class_5607(class_5609 data, int w, int h) { this.data = data; textureWidth = w; textureHeight = h; }
    public static class_5607 method_32110(class_5609 data, int w, int h) { return new class_5607(data, w, h); } // of
    public class_630 method_32109() { return data.method_32111().method_32112(textureWidth, textureHeight); } // createModel
}
