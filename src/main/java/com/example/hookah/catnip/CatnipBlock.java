package com.example.hookah.catnip;

import net.minecraft.class_1451;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/** A patch of piled catnip. Each of {@link #BITES} values is one bite a cat can take; it is gone
 * after the last one, so a pile only goes so far. The pile gets lower as the bites go up. */
public class CatnipBlock extends class_2248 {

    /** How many bites a pile holds before it is gone entirely. */
    public static final int USES = 10;
    /**
     * Values 0 to 9; a tenth bite removes the block instead of storing 10.
     */
    public static final class_2758 BITES = class_2758.method_11867("bites", 0, USES - 1);

    /**
     * One shape per bite value, built once, so a BITES value indexes it directly.
     */
    private static final class_265[] SHAPES = new class_265[USES];

    static {
        for (int i = 0; i < USES; i++) {
            SHAPES[i] = class_2248.method_9541(0, 0, 0, 16, height(i), 16);
        }
    }

    /** Leaf height for a bite count: the pile is full height until the first bite is taken. */
    public static double height(int bites) {
        // For example 0 bites gives 16, a full block, and 9 bites gives 3.4.
        return 16 - bites * 1.4;
    }

    public CatnipBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(BITES, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BITES);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPES[state.method_11654(BITES)];
    }

    /**
     * A cat eats a bite: the pile loses a layer, the cat gets high, and the pile is removed on the
     * last bite.
     */
    public static void bite(class_3218 level, class_2338 pos, class_2680 state, class_1451 cat) {
        level.method_20290(2001, pos, class_2248.method_9507(state));
        level.method_8396(null, pos, class_3417.field_16439, class_3419.field_15254, 1f, 1f);
        int bites = state.method_11654(BITES) + 1;
        // Only a bite on the last stored value 9 reaches USES, which removes the pile rather than
        // store a value out of range.
        if (bites >= USES) {
            level.method_8650(pos, false);
        } else {
            level.method_8652(pos, state.method_11657(BITES, bites), 3);
        }
        // Runs after the block change, so the cat gets high even when the pile is now gone.
        Catnip.startHigh(cat);
    }
}
