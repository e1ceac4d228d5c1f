package com.example.hookah;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/** A tinted status effect read by the client (haze overlay, fog, shake); no behaviour of its own. */
public class HazeEffect extends class_1291 {
    public HazeEffect(int color) {
        // Only the colour is set here; the client acts on the effect.
        super(class_4081.field_18273, color);
    }
}
