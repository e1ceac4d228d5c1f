// Stand-in for Minecraft 1.20.1's RegistryKey: not the game's code; a registry's id and a value's id.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_5321<>(registry.value, id); } // of
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) { return new class_5321<>(new class_2960("root"), id); } // ofRegistry
    public class_2960 method_29177() { return value; } // getValue
}
