/*
 * Lets one hookah fill a stack of style().height blocks, each carrying a PART index. Placement
 * checks that every block above the base within that height is air, and afterwards the base copies
 * its own state into each of those blocks with the matching index. part() hands that index to the
 * parent hookah block.
 */
package com.example.hookah;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/** A hookah two or three blocks high: PART 0 is the base, the parts above count up. */
public class TallHookahBlock extends HookahBlock {
    /**
     * Range 0 to 2, so style().height may be at most three.
     */
    public static final class_2758 PART = class_2758.method_11867("part", 0, 2);

    public TallHookahBlock(class_4970.class_2251 settings, HookahStyle style) {
        super(settings, style);
        // New states start as the base.
        method_9590(method_9564().method_11657(PART, 0));
    }

    @Override
    protected int part(class_2680 state) {
        return state.method_11654(PART);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(PART);
    }

    /** Refused unless every block the parts need above is free. */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // For a height of 3 this checks pos+1 and pos+2; a height of 1 checks nothing.
        for (int i = 1; i < style().height; i++)
            if (!ctx.method_8045().method_8320(ctx.method_8037().method_10086(i)).method_26215()) return null;
        return super.method_9605(ctx);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // Each upper block copies the base state, so it shares its other properties, with only
        // PART changed; flag 3 updates neighbours and clients.
        for (int i = 1; i < style().height; i++)
            world.method_8652(pos.method_10086(i), state.method_11657(PART, i), 3);
    }
}
