// Stand-in for Minecraft 1.20.1's LeafEntry: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_85 {
    public abstract static class class_86 extends class_79.class_80 { }
}
