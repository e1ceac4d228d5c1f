// Stand-in for Minecraft 1.20.1's ArrayPropertyDelegate: not the game's code; an array of ints.
package net.minecraft;

public class class_3919 implements class_3913 {
    private final int[] data;
    public class_3919(int size) { data = new int[size]; }
    public int method_17390(int i) { return data[i]; }
    public void method_17391(int i, int v) { data[i] = v; }
    public int method_17389() { return data.length; }
}
