// Stand-in for Minecraft 1.20.1's Path: not the game's code; a straight path to a target block.
package net.minecraft;

public record class_11(class_2338 target) {
    public class_2338 method_48() { return target; } // getTarget
}
