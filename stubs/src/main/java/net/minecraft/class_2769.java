// Stand-in for Minecraft 1.20.1's Property: not the game's code; a named block-state property with its values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    protected class_2769(String name, Class<T> type) { this.name = name; this.type = type; }
    public String method_11899() { return name; } // getName
    public Class<T> method_11902() { return type; } // getType
    public abstract List<T> method_11898(); // getValues
    public String toString() { return name; }
}
