// Stand-in for Minecraft 1.20.1's DataTracker: not the game's code; an entity's tracked values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();
    public class_2945(class_1297 owner) { }
    public static <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) { return new class_2940<>(nextId++); } // registerData
    public <T> void method_12784(class_2940<T> key, T value) { values.put(key, value); } // startTracking
    public <T> void method_12778(class_2940<T> key, T value) { // set
        if (!values.containsKey(key)) throw new IllegalArgumentException("untracked data " + key);
        values.put(key, value);
    }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { // get
        if (!values.containsKey(key)) throw new IllegalArgumentException("untracked data " + key);
        return (T) values.get(key);
    }
}
