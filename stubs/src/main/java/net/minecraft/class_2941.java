// Stand-in for Minecraft 1.20.1's TrackedDataHandler: not the game's code; names a tracked value's type.
package net.minecraft;

public interface class_2941<T> {
}
