// Stand-in for Minecraft 1.20.1's Block: not the game's code; a block with its states and name.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 defaultState;
    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> b = new class_2689.class_2690<>(this);
        method_9515(b);
        field_10647 = b.method_11668(class_2680::new);
        defaultState = field_10647.method_11664();
    }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { } // appendProperties
    public class_2689<class_2248, class_2680> method_9595() { return field_10647; } // getStateManager
    public final class_2680 method_9564() { return defaultState; } // getDefaultState
    protected final void method_9590(class_2680 s) { defaultState = s; } // setDefaultState
    public class_2680 method_9605(class_1750 ctx) { return defaultState; } // getPlacementState
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { } // onPlaced
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { } // onBreak
    public String method_9539() { return "block." + String.valueOf(class_7923.field_41175.method_10221(this)).replace(':', '.'); } // getTranslationKey
    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); } // getName
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) { return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); } // createCuboidShape
    private static final java.util.List<class_2680> RAW = new java.util.ArrayList<>();
    /**
     * Numbers states in the order first asked for, so ids depend on call order; vanilla fixes them
     * when blocks register and gives 0 to an unknown state.
     */
    public static int method_9507(class_2680 s) { if (!RAW.contains(s)) RAW.add(s); return RAW.indexOf(s); } // getRawIdFromState
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
