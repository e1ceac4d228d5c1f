// Stand-in for Minecraft 1.20.1's ItemPlacementContext: not the game's code; where a block would be placed.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;
    public class_1750(class_1838 ctx) {
        super(ctx.method_8045(), ctx.method_8036(), ctx.method_20287(), ctx.method_8041(), ctx.hit);
        class_2338 hitPos = ctx.method_8037();
        // Only air is replaced here; the game also replaces plants and other replaceable blocks.
        placePos = ctx.method_8045().method_8320(hitPos).method_26215() ? hitPos : hitPos.method_10093(ctx.method_8038());
    }
    public class_2338 method_8037() { return placePos; } // getBlockPos
    public boolean method_7716() { return method_8045().method_8320(placePos).method_26215(); } // canPlace
}
