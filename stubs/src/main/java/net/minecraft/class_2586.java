// Stand-in for Minecraft 1.20.1's BlockEntity: not the game's code; data at a position, saved to NBT.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863; // world
    protected final class_2338 field_11867; // pos
    private class_2680 cachedState;
    private boolean removed;
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; field_11867 = pos.method_10062(); cachedState = state; }
    public class_2591<?> method_11017() { return type; } // getType
    public class_1937 method_10997() { return field_11863; } // getWorld
    public void method_31662(class_1937 w) { field_11863 = w; } // setWorld
    public class_2338 method_11016() { return field_11867; } // getPos
    public class_2680 method_11010() { return cachedState; } // getCachedState
    public void method_31664(class_2680 s) { cachedState = s; } // setCachedState
    public boolean method_11015() { return removed; } // isRemoved
    public void method_11012() { removed = true; } // markRemoved
    /**
     * Only marks the chunk; the game also updates comparators nearby.
     */
    public void method_5431() { if (field_11863 != null) field_11863.method_8524(field_11867); } // markDirty
    protected void method_11007(class_2487 nbt) { } // writeNbt
    public void method_11014(class_2487 nbt) { } // readNbt
    public class_2487 method_38244() { class_2487 n = new class_2487(); method_11007(n); return n; } // createNbt
    public class_2487 method_16887() { return new class_2487(); } // toInitialChunkDataNbt
    public class_2596<class_2602> method_38235() { return null; } // toUpdatePacket
}
