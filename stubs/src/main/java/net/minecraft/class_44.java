// Stand-in for Minecraft 1.20.1's ConstantLootNumberProvider: not the game's code; always the same number.
package net.minecraft;

public record class_44(float value) implements class_5658 {
    public static class_44 method_32448(float v) { return new class_44(v); } // create
    public float nextFloat(class_5819 random) { return value; }
}
