// Stand-in for Minecraft 1.20.1's DefaultAttributeContainer: not the game's code; an entity type's attribute defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    /** Filled by FabricDefaultAttributeRegistry; read when a living entity is made. */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    public final Map<class_1320, Double> values = new HashMap<>();
    public static class class_5133 {
        private final class_5132 container = new class_5132();
        public class_5132.class_5133 method_26868(class_1320 a, double v) { container.values.put(a, v); return this; } // add
        public class_5132 method_26866() { return container; } // build
    }
}
