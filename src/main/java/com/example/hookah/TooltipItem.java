/*
 * Adds one grey, translated tooltip line, taken from the key given at construction, to every stack
 * of the item.
 */
package com.example.hookah;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/** An item with one grey tooltip line. */
public class TooltipItem extends class_1792 {
    private final String translationKey;

    public TooltipItem(class_1792.class_1793 settings, String translationKey) {
        super(settings);
        this.translationKey = translationKey;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The same key for every stack; the line goes after whatever the list already holds.
        tooltip.add(class_2561.method_43471(translationKey).method_27692(class_124.field_1080));
    }
}
