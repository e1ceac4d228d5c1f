// Stand-in for Minecraft 1.20.1's RegistryEntry: not the game's code; a registry value with its key.
package net.minecraft;

public interface class_6880<T> {
    T comp_349(); // value
    boolean method_40225(class_5321<T> key); // matchesKey
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
        public boolean method_40225(class_5321<T> k) { return key.equals(k); }
    }
}
