// Stand-in for Minecraft 1.20.1's TrackedData: not the game's code; a key into a DataTracker.
package net.minecraft;

public record class_2940<T>(int id) {
}
