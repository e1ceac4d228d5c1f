// Stand-in for Minecraft 1.20.1's StateManager: not the game's code; the properties of an owner and its states.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;
    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner; this.properties = properties; this.factory = factory;
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>();
        for (class_2769<?> p : properties) m.put(p, p.method_11898().get(0));
        defaultState = state(m);
    }
    /**
     * States are created lazily, one per value map first asked for, while the game's StateManager
     * creates every combination when built.
     */
    S state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> { S s = factory.apply(owner, v); s.manager = this; return s; });
    }
    public S method_11664() { return defaultState; } // getDefaultState
    public List<class_2769<?>> method_11659() { return properties; } // getProperties
    public class_2769<?> method_11663(String name) { return properties.stream().filter(p -> p.method_11899().equals(name)).findFirst().orElse(null); } // getProperty
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();
        public class_2690(O owner) { this.owner = owner; }
        /**
         * A property already added is skipped silently; the game's builder throws on a duplicate
         * name.
         */
        public class_2689.class_2690<O, S> method_11667(class_2769<?>... ps) { for (class_2769<?> p : ps) if (!properties.contains(p)) properties.add(p); return this; } // add
        public class_2689<O, S> method_11668(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) { return new class_2689<>(owner, properties, factory); } // build
    }
}
