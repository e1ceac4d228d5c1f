// Stand-in for Minecraft 1.20.1's BlockItem: not the game's code; places its block where the player aims.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;
    public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); this.block = block; class_1792.BY_BLOCK.put(block, this); }
    public class_2248 method_7711() { return block; } // getBlock
    public class_1269 method_7884(class_1838 ctx) { return method_7712(new class_1750(ctx)); } // useOnBlock
    public String method_7876() { return block.method_9539(); } // getTranslationKey
    public class_1269 method_7712(class_1750 ctx) { // place
        class_1937 w = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        if (!ctx.method_7716()) return class_1269.field_5814;
        class_2680 state = block.method_9605(ctx);
        // Unlike the game's BlockItem, no entity collision check is made here, and no place sound
        // or game event follows.
        if (state == null || !state.method_26204().method_9558(state, w, pos)) return class_1269.field_5814;
        w.method_8652(pos, state, 11);
        block.method_9567(w, pos, state, ctx.method_8036(), ctx.method_8041());
        if (ctx.method_8036() == null || !ctx.method_8036().method_7337()) ctx.method_8041().method_7934(1);
        return class_1269.method_29236(w.field_9236);
    }
}
