// Stand-in for Minecraft 1.20.1's TagKey: not the game's code; a named set of registry ids (filled by whoever sets up the world).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_2960 id, Set<class_2960> members) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(id, new HashSet<>()); } // of
}
