// Stand-in for Minecraft 1.20.1's DynamicRegistryManager: not the game's code; registries looked up by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { // get
        // An unknown key gets a new empty registry here; the game throws for a missing registry.
        return (class_2378<E>) registries.computeIfAbsent(key, k -> new class_2370<>(k.method_29177().toString()));
    }
}
