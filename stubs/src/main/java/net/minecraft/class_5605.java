// Stand-in for Minecraft 1.20.1's Dilation: not the game's code; how far a cuboid grows on each axis.
package net.minecraft;

public record class_5605(float radiusX, float radiusY, float radiusZ) {
    public class_5605(float radius) { this(radius, radius, radius); }
}
