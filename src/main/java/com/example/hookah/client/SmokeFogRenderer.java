package com.example.hookah.client;

import com.example.hookah.TobaccoType;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_746;

/** Thicker fog while the player stands in smoke: a cloud hazes those inside it, so any haze counts. */
@Environment(EnvType.CLIENT)
public final class SmokeFogRenderer {
    /** Where the fog ends inside smoke, in blocks. */
    private static final float NEAR = 12.0F;

    private SmokeFogRenderer() {}

    public static void init() {
        // After setup the frame's terrain fog is set; this only pulls it nearer.
        WorldRenderEvents.AFTER_SETUP.register(ctx -> {
            class_746 p = class_310.method_1551().field_1724;
            if (p == null || !inSmoke(p)) return;
            // Fog starts at the eye so the whole view is hazed, not just the distance.
            RenderSystem.setShaderFogStart(0.0F);
            // Only ever pulls fog nearer: an end already under 12 blocks is kept.
            RenderSystem.setShaderFogEnd(Math.min(RenderSystem.getShaderFogEnd(), NEAR));
        });
    }

    /**
     * True if the haze of any tobacco other than NONE is on the player.
     */
    private static boolean inSmoke(class_746 p) {
        for (TobaccoType t : TobaccoType.available())
            if (t != TobaccoType.NONE && p.method_6059(t.hazeEffect())) return true;
        return false;
    }
}
