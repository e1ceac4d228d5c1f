// Stand-in for Minecraft 1.20.1's ItemEntry: not the game's code; an entry giving one of an item.
package net.minecraft;

public record class_77(class_1792 item) implements class_79 {
    public class_1799 stack() { return new class_1799(item); }
    public static class_85.class_86 method_411(class_1935 item) { // builder
        return new class_85.class_86() { public class_79 method_419() { return new class_77(item.method_8389()); } };
    }
}
