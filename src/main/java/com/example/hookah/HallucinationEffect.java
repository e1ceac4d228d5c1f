package com.example.hookah;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/** Hallucination: the client plays its scare sounds while it lasts. */
public class HallucinationEffect extends class_1291 {
    public HallucinationEffect(int color) {
        // Only the colour is set here; the client acts on the effect.
        super(class_4081.field_18273, color);
    }
}
