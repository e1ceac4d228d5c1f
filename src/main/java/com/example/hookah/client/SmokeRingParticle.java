/*
 * A client particle that draws a tinted smoke ring. The Provider is bound to one tobacco type and
 * one size, and it builds a SmokeRingParticle for each spawn with that pair. The constructor fixes
 * the lifetime, size, colour and starting alpha. After that, each step recomputes alpha and the
 * size query scales with age, so both follow field_3866 over field_3847.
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

/** A smoke ring of the tobacco's colour: it glides on, slows, widens to three times its size and fades. */
@Environment(EnvType.CLIENT)
public class SmokeRingParticle extends class_4003 {
    private static final float START_ALPHA = 0.9F;

    protected SmokeRingParticle(class_638 level, double x, double y, double z,
            double vx, double vy, double vz, TobaccoType type, boolean big, class_4002 sprites) {
        // The velocity passed to super is zero, and the real one is written into the fields just
        // after, so the caller's vx, vy and vz are what the ring moves with.
        super(level, x, y, z, 0.0, 0.0, 0.0);
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        // Big rings last 60 against 40 and start at size 0.5 against 0.25.
        this.field_3847 = big ? 60 : 40;
        this.field_17867 = big ? 0.5F : 0.25F;
        this.field_3844 = -0.005F;
        this.field_28786 = 0.9F;
        this.field_3841 = START_ALPHA;
        int rgb = type.rgb();
        // The packed colour is split into channels, so 0xFF8000 gives 1.0, about 0.502 and 0.0.
        this.method_3084((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Alpha falls linearly from START_ALPHA: a small ring (field_3847 = 40) at field_3866 = 20
        // has 0.9 × 0.5 = 0.45.
        this.field_3841 = START_ALPHA * (1.0F - (float) this.field_3866 / this.field_3847);
    }

    @Override
    public float method_18132(float partialTicks) {
        // partialTicks keeps the growth smooth between steps, and at field_3866 equal to
        // field_3847 the factor is 1 + 2 = 3, the threefold size.
        return this.field_17867 * (1.0F + 2.0F * (this.field_3866 + partialTicks) / this.field_3847);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Provider implements class_707<class_2400> {
        private final class_4002 sprites;
        private final TobaccoType type;
        private final boolean big;

        public Provider(class_4002 sprites, TobaccoType type, boolean big) {
            this.sprites = sprites;
            this.type = type;
            this.big = big;
        }

        @Override
        public class_703 method_3090(class_2400 particle, class_638 level,
                double x, double y, double z, double vx, double vy, double vz) {
            return new SmokeRingParticle(level, x, y, z, vx, vy, vz, type, big, sprites);
        }
    }
}
