/*
 * Subclass that only passes its category and color to the parent constructor, adding no behaviour.
 */
package com.example.hookah.deep;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class DeepEffect extends class_1291 {

    public DeepEffect(class_4081 category, int color) {
        super(category, color);
    }
}
