/*
 * Runs four particle kinds through one class. The constructor sets per-kind values and a starting
 * sprite. Each tick, after the base update, alpha fades late in life and the kind's own motion is
 * added. A Provider binds one kind and sprite set, which the particle keeps so BAT frames can be
 * re-picked.
 */
package com.example.hookah.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** One particle class for four kinds; lifetime, size and motion depend on the kind. */
@Environment(EnvType.CLIENT)
public class DeepParticle extends class_4003 {
	private final Kind kind;
	private final class_4002 sprites;
	private final float startAlpha;
	/**
	 * Random phase in [0, 2π) so particles of one kind sway out of step.
	 */
	private final double wobble;

	protected DeepParticle(class_638 level, double x, double y, double z,
			double vx, double vy, double vz, Kind kind, class_4002 sprites) {
		// Velocity is passed as zero and assigned afterwards, so the particle keeps exactly the
		// values given.
		super(level, x, y, z, 0.0, 0.0, 0.0);
		this.kind = kind;
		this.sprites = sprites;
		this.field_3852 = vx;
		this.field_3869 = vy;
		this.field_3850 = vz;
		this.field_3862 = kind == Kind.SOOT;
		this.wobble = this.field_3840.method_43058() * Math.PI * 2.0;

		switch (kind) {
		case WEB -> {
			// Lifetimes per kind: WEB 40 to 64 ticks, CROSSHAIR 26 to 39, SOOT 30 to 59, BAT 34 to
			// 43.
			this.field_3847 = 40 + this.field_3840.method_43048(25);
			this.field_17867 = 0.1F + this.field_3840.method_43057() * 0.08F;
			this.field_3844 = 0.004F;
			this.field_28786 = 0.9F;
			this.startAlpha = 0.9F;
		}
		case CROSSHAIR -> {
			this.field_3847 = 26 + this.field_3840.method_43048(14);
			this.field_17867 = 0.09F + this.field_3840.method_43057() * 0.04F;
			this.field_3844 = 0.0F;
			this.field_28786 = 0.86F;
			this.startAlpha = 1.0F;
		}
		case SOOT -> {
			this.field_3847 = 30 + this.field_3840.method_43048(30);
			this.field_17867 = 0.03F + this.field_3840.method_43057() * 0.04F;
			this.field_3844 = 0.06F;
			this.field_28786 = 0.92F;
			this.startAlpha = 1.0F;
		}
		default /* BAT */ -> {
			this.field_3847 = 34 + this.field_3840.method_43048(10);
			this.field_17867 = 0.22F;
			this.field_3844 = -0.01F;
			this.field_28786 = 0.97F;
			this.startAlpha = 1.0F;
		}
		}
		this.field_3841 = startAlpha;
		if (kind == Kind.BAT) {
			// BAT starts on a fixed first frame and is re-picked every tick; the other kinds take
			// their sprite from the set here and are not re-picked in method_3070.
			this.method_18141(sprites.method_18138(0, 3));
		} else {
			this.method_18140(sprites);
		}
	}

	@Override
	public void method_3070() {
		super.method_3070();
		// fade out over the last 30% of the lifetime
		float t = (float) this.field_3866 / this.field_3847;
		// Example: lifetime 50 at age 42 gives t = 0.84 and alpha = startAlpha × (1 − 0.14/0.3),
		// about 0.53 × startAlpha.
		this.field_3841 = this.startAlpha * (t < 0.7F ? 1.0F : 1.0F - (t - 0.7F) / 0.3F);

		switch (kind) {
		case WEB -> {
			this.field_3852 += Math.sin(this.field_3866 * 0.2 + this.wobble) * 0.002;
			this.field_3839 = this.field_3857 + 0.02F;
		}
		// Size grows 0.6% per tick, about 20% over 30 ticks.
		case CROSSHAIR -> this.field_17867 *= 1.006F;  // the cross opens outward
		case BAT -> {
			// Frame index cycles 0,0,1,1,2,2,3,3 every eight ticks.
			this.method_18141(this.sprites.method_18138((this.field_3866 / 2) % 4, 3));
			double s = Math.sin(this.field_3866 * 0.6 + this.wobble) * 0.035;
			// These two steps turn the horizontal velocity by up to a factor of 0.14, in a
			// direction that swings with s. The second step uses the x value the first has just
			// updated.
			this.field_3852 += -this.field_3850 * s * 4.0;
			this.field_3850 += this.field_3852 * s * 4.0;
			this.field_3869 += Math.sin(this.field_3866 * 0.9 + this.wobble) * 0.012;
		}
		default -> {}
		}
	}

	@Override
	public float method_18132(float partialTicks) {
		// Non-SOOT kinds grow in over their first three ticks: the factor is 0.3 at age 0, 0.5 at
		// 1.5 ticks, and full from 3 on.
		return kind == Kind.SOOT ? this.field_17867
				: this.field_17867 * class_3532.method_15363(
						(this.field_3866 + partialTicks) / 3.0F, 0.3F, 1.0F);
	}

	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	@Environment(EnvType.CLIENT)
	public enum Kind { WEB, CROSSHAIR, SOOT, BAT }

	/** Creates particles of one kind from its sprite set. */
	@Environment(EnvType.CLIENT)
	public static class Provider implements class_707<class_2400> {
		private final class_4002 sprites;
		private final Kind kind;

		public Provider(class_4002 sprites, Kind kind) {
			this.sprites = sprites;
			this.kind = kind;
		}

		@Override
		public class_703 method_3090(class_2400 type, class_638 level,
				double x, double y, double z, double vx, double vy, double vz) {
			// Every particle from one Provider shares its kind and sprite set.
			return new DeepParticle(level, x, y, z, vx, vy, vz, kind, sprites);
		}
	}
}
