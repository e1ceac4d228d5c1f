// Stand-in for Minecraft 1.20.1's SimpleRegistry: not the game's code; an ordered map of ids to values.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new java.util.IdentityHashMap<>();
    public class_2370(String name) { key = class_5321.method_29180(new class_2960(name)); }
    /**
     * Nothing freezes this registry, and one value may be added under two ids; Minecraft rejects
     * both.
     */
    public <V extends T> V add(class_2960 id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("already registered: " + id + " in " + key.method_29177());
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }
    public class_2960 method_10221(T value) { return ids.get(value); }
    public T method_10223(class_2960 id) { return byId.get(id); }
    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public Iterator<T> iterator() { return byId.values().iterator(); }
    public java.util.Set<class_2960> method_10235() { return byId.keySet(); } // getIds
}
