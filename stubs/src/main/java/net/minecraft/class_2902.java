// Stand-in for Minecraft 1.20.1's Heightmap: not the game's code; each type says which blocks it counts.
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
    public enum class_2903 {
        field_13194(s -> !s.method_26215()), // WORLD_SURFACE_WG
        field_13195(s -> s.method_26204().settings.collidable), // OCEAN_FLOOR_WG
        field_13197(s -> s.method_26204().settings.collidable || !s.method_26227().method_15769()); // MOTION_BLOCKING
        final Predicate<class_2680> counts;
        class_2903(Predicate<class_2680> counts) { this.counts = counts; }
    }
}
