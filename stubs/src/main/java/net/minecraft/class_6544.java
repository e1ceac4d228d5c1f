// Stand-in for Minecraft 1.20.1's MultiNoiseUtil: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_6544 {
    public static class class_6552 { } // MultiNoiseSampler
}
