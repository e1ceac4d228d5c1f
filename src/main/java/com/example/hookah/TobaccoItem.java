package com.example.hookah;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2487;

/** A tin of one tobacco; places its tin block. The units left are kept in the stack, absent = full. */
public class TobaccoItem extends class_1747 {
    public final TobaccoType type;

    public TobaccoItem(class_2248 tin, class_1792.class_1793 settings, TobaccoType type) {
        super(tin, settings);
        this.type = type;
    }

    /**
     * A stack with no tag, or no "Units" key, reads as FULL (1000).
     */
    public static int units(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        return tag != null && tag.method_10545("Units") ? tag.method_10550("Units") : TobaccoType.FULL;
    }

    public static void setUnits(class_1799 stack, int units) {
        // Writing any value, even FULL, gives the stack a tag, so it no longer stacks with
        // untagged tins.
        stack.method_7948().method_10569("Units", units);
    }
}
