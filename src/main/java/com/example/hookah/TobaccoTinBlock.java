/*
 * A plain block for a placed tobacco tin, with a small fixed outline.
 */
package com.example.hookah;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/** The placed tin of one tobacco. */
public class TobaccoTinBlock extends class_2248 {
    /**
     * Pixel units: a 6 by 6 box centred on x and z, 5 pixels tall from the floor.
     */
    private static final class_265 SHAPE = class_2248.method_9541(5, 0, 5, 11, 5, 11);

    public final TobaccoType type;

    public TobaccoTinBlock(class_4970.class_2251 settings, TobaccoType type) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // The same box for every state and position.
        return SHAPE;
    }
}
