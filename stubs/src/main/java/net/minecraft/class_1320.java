// Stand-in for Minecraft 1.20.1's EntityAttribute: not the game's code; a named attribute with its default.
package net.minecraft;

public class class_1320 {
    public final String key;
    public final double fallback;
    public class_1320(String key, double fallback) { this.key = key; this.fallback = fallback; }
}
