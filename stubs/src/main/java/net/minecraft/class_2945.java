// Stand-in for Minecraft 1.20.1's DataTracker: not the game's code; an entity's tracked values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();
    private final Map<class_2940<?>, Object> dirty = new HashMap<>();
    public class_2945(class_1297 owner) { }
    /**
     * Ids count up across all classes here; Minecraft numbers them per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) { return new class_2940<>(nextId++); } // registerData
    public <T> void method_12784(class_2940<T> key, T value) { values.put(key, value); } // startTracking
    public <T> void method_12778(class_2940<T> key, T value) { // set
        if (!values.containsKey(key)) throw new IllegalArgumentException("untracked data " + key);
        if (!java.util.Objects.equals(values.put(key, value), value)) dirty.put(key, value);
    }
    /** The values changed since the last call, as the server sends them to the entity's watchers. */
    public Map<class_2940<?>, Object> takeDirty() { Map<class_2940<?>, Object> d = new HashMap<>(dirty); dirty.clear(); return d; }
    public void receive(Map<class_2940<?>, Object> changed) { values.putAll(changed); }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { // get
        if (!values.containsKey(key)) throw new IllegalArgumentException("untracked data " + key);
        return (T) values.get(key);
    }
}
