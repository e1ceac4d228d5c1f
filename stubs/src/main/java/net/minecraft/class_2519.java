// Stand-in for Minecraft 1.20.1's NbtString: not the game's code, only the members this mod uses.
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    public static class_2519 method_23256(String s) { return new class_2519(s); } // of
    public byte method_10711() { return 8; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return value; }
}
