// Stand-in for Minecraft 1.20.1's NbtFloat: not the game's code, only the members this mod uses.
package net.minecraft;

public record class_2494(float value) implements class_2520 {
    public static class_2494 method_23244(float f) { return new class_2494(f); } // of
    public byte method_10711() { return 5; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return value + "f"; }
}
