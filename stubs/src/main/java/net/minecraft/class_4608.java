// Stand-in for Minecraft 1.20.1's OverlayTexture: not the game's code; overlay coordinates packed as u | v << 16
// (v 3 = the red hurt tint, v 10 = none).
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = method_23625(0, 10); // DEFAULT_UV
    public static int method_23625(int u, int v) { return u | v << 16; } // packUv
}
