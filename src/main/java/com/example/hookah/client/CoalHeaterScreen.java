package com.example.hookah.client;

import com.example.hookah.CoalHeaterMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/** The heater's screen: its two slots and an arrow that fills as the coal heats. */
@Environment(EnvType.CLIENT)
public class CoalHeaterScreen extends class_465<CoalHeaterMenu> {
    private static final class_2960 TEXTURE = new class_2960("hookah", "textures/gui/coal_heater.png");
    /** Arrow on the panel and its filled sprite to the right of the 176-wide panel. */
    private static final int ARROW_X = 79, ARROW_Y = 34, ARROW_U = 176, ARROW_V = 0, ARROW_W = 24, ARROW_H = 17;

    public CoalHeaterScreen(CoalHeaterMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        // Background first, tooltips last, so the tooltip is drawn over the slots.
        method_25420(g);
        super.method_25394(g, mouseX, mouseY, delta);
        method_2380(g, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 g, float delta, int mouseX, int mouseY) {
        g.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);
        // Progress 0 to 1 gives the filled width: 0.5 gives 12 pixels, 0 draws nothing.
        int w = Math.round(ARROW_W * field_2797.progress());
        if (w > 0) g.method_25302(TEXTURE, field_2776 + ARROW_X, field_2800 + ARROW_Y, ARROW_U, ARROW_V, w, ARROW_H);
    }
}
