// Stand-in for Minecraft 1.20.1's LootPoolEntry: not the game's code; what an entry gives.
package net.minecraft;

public interface class_79 {
    class_1799 stack();
    abstract class class_80 { public abstract class_79 method_419(); } // Builder.build
}
