// Stand-in for Minecraft 1.20.1's Registry: not the game's code; ids to values and back.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value); // getId
    T method_10223(class_2960 id); // get
    class_5321<? extends class_2378<T>> method_30517(); // getKey
    <V extends T> V add(class_2960 id, V value);
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { return registry.add(id, value); } // register
    /**
     * Missing key: null here; game throws.
     */
    default class_6880.class_6883<T> method_40290(class_5321<T> key) { return new class_6880.class_6883<>(key, method_10223(key.method_29177())); } // entryOf
}
