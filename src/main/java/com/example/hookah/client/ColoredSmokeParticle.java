/*
 * Renders one coloured smoke particle and supplies the factory that makes it. The Provider turns a
 * tobacco's packed RGB into float channels, optionally blended towards white, and passes them with
 * the sprite set to each particle it creates. Each tick the particle lowers its alpha linearly
 * with age, and its drawn size grows with age.
 */
package com.example.hookah.client;

import com.example.hookah.TobaccoType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Exhaled smoke in one colour: it drifts up, slows, swells and fades out. */
@Environment(EnvType.CLIENT)
public class ColoredSmokeParticle extends class_4003 {
    /**
     * Alpha at age 0; it falls from here to 0 at the end of life.
     */
    private static final float START_ALPHA = 0.8F;

    protected ColoredSmokeParticle(class_638 level, double x, double y, double z,
            double vx, double vy, double vz, float r, float g, float b, class_4002 sprites) {
        super(level, x, y, z, 0.0, 0.0, 0.0);
        // Velocity is assigned after the super call, so the particle moves with exactly the given
        // vx, vy, vz.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        // Lifetime from 40 to 59 ticks.
        this.field_3847 = 40 + this.field_3840.method_43048(20);
        // Base scale from 0.15 to 0.25.
        this.field_17867 = 0.15F + this.field_3840.method_43057() * 0.1F;
        this.field_3844 = -0.02F; // rises slowly
        // Each tick velocity is multiplied by 0.92, so the drift slows.
        this.field_28786 = 0.92F;
        this.field_3841 = START_ALPHA;
        this.method_3084(r, g, b);
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // At age 20 of a 40-tick life alpha is 0.8 × 0.5 = 0.4.
        this.field_3841 = START_ALPHA * (1.0F - (float) this.field_3866 / this.field_3847);
    }

    /** Swells to twice its size over its life. */
    @Override
    public float method_18132(float partialTicks) {
        // Scale times 1 at age 0, rising to times 2 at the end of life; partialTicks smooths the
        // growth between ticks.
        return this.field_17867 * (1.0F + (this.field_3866 + partialTicks) / this.field_3847);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /** Smoke of a tobacco's colour, moved towards white by {@code whiten} (0 = pure, 1 = white). */
    @Environment(EnvType.CLIENT)
    public static class Provider implements class_707<class_2400> {
        private final class_4002 sprites;
        private final float r, g, b;

        public Provider(class_4002 sprites, TobaccoType type) {
            this(sprites, type, 0.0F);
        }

        public Provider(class_4002 sprites, TobaccoType type, float whiten) {
            // The shifts bring the red, green and blue bytes to the bottom; whiten masks each to 0
            // to 255.
            this(sprites, whiten(type.rgb() >> 16, whiten), whiten(type.rgb() >> 8, whiten),
                    whiten(type.rgb(), whiten));
        }

        public Provider(class_4002 sprites, float r, float g, float b) {
            this.sprites = sprites;
            this.r = r;
            this.g = g;
            this.b = b;
        }

        private static float whiten(int channel, float whiten) {
            float c = (channel & 0xFF) / 255.0F;
            // Linear blend: a channel of 0x3A is 58/255 ≈ 0.227, and with whiten 0.5 it becomes
            // 0.227 + 0.773 × 0.5 ≈ 0.614.
            return c + (1.0F - c) * whiten;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level,
                double x, double y, double z, double vx, double vy, double vz) {
            return new ColoredSmokeParticle(level, x, y, z, vx, vy, vz, r, g, b, sprites);
        }
    }
}
