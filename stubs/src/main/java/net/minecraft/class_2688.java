// Stand-in for Minecraft 1.20.1's State: not the game's code; an owner and its property values, interned by its manager.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    final Map<class_2769<?>, Comparable<?>> values;
    class_2689<O, ?> manager;
    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
    public boolean method_28498(class_2769<?> p) { return values.containsKey(p); } // contains
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) { // get
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
        return p.method_11902().cast(v);
    }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> p, V v) { // with
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
        if (!p.method_11898().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v);
        // Builds the changed map and has the manager intern it, making the state on first request;
        // the game builds every state up front and looks neighbours up in a table.
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, v);
        return (S) manager.state(m);
    }
    public Map<class_2769<?>, Comparable<?>> method_11656() { return values; } // getEntries
    public String toString() { return owner + "" + values; }
}
