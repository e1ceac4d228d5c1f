// Stand-in for Minecraft 1.20.1's ItemScatterer: not the game's code; drops an inventory's stacks as item entities.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inv) { // spawn
        for (int i = 0; i < inv.method_5439(); i++) method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, inv.method_5438(i));
    }
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) { // spawn
        // The game splits and empties the stack.
        if (!stack.method_7960()) world.method_8649(new class_1542(world, x, y, z, stack.method_7972()));
    }
}
