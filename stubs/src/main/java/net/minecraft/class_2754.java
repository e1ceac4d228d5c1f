// Stand-in for Minecraft 1.20.1's EnumProperty: not the game's code; the constants of an enum.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;
    protected class_2754(String name, Class<T> type, List<T> values) { super(name, type); this.values = values; }
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) { return new class_2754<>(name, type, List.of(type.getEnumConstants())); } // of
    public List<T> method_11898() { return values; }
}
