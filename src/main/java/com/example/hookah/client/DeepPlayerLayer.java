/*
 * Draws extra passes over a player, checking the flag bits in the order gold, soot, torch tip, bat
 * wings. Gold and soot redraw the whole parent model with another texture or tint. The torch tip
 * and wings are parts from createWings, placed by applying the head or body transform between a
 * push and a pop so nothing reaches later passes. Invisible players and a zero flag byte draw
 * nothing.
 */
package com.example.hookah.client;

import com.example.hookah.deep.DeepPlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_922;

/**
 * Extra player layers for the deep effects, one per flag bit: a shimmering
 * gold coat, soot, a torch tip on the head and bat wings on the body.
 */
@Environment(EnvType.CLIENT)
public class DeepPlayerLayer extends class_3887<class_742, class_591<class_742>> {
	/**
	 * One layer key holds both wings and all three tip parts, as defined by createWings.
	 */
	public static final class_5601 WINGS =
			new class_5601(new class_2960("hookah", "bat_wings"), "main");

	private static final class_2960 SOOT = new class_2960("hookah", "textures/entity/soot.png");
	private static final class_2960 GOLD_TEX = new class_2960("minecraft", "textures/block/gold_block.png");
	private static final class_2960 TIP_TEX = new class_2960("hookah", "textures/entity/torch_tip.png");
	private static final class_2960 WING_TEX = new class_2960("hookah", "textures/entity/bat_wings.png");

	private final class_630 leftWing;
	private final class_630 rightWing;
	private final class_630 tipStick;
	private final class_630 tipEmber;
	private final class_630 tipFlame;

	public DeepPlayerLayer(class_3883<class_742, class_591<class_742>> parent, class_630 wings) {
		super(parent);
		// Names must match the parts added in createWings.
		this.leftWing = wings.method_32086("left_wing");
		this.rightWing = wings.method_32086("right_wing");
		this.tipStick = wings.method_32086("tip_stick");
		this.tipEmber = wings.method_32086("tip_ember");
		this.tipFlame = wings.method_32086("tip_flame");
	}

	// wings are placed in body space; the torch tip is split into stick, ember
	// and flame so each part can be drawn with its own light and render type
	public static class_5607 createWings() {
		class_5609 mesh = new class_5609();
		class_5610 root = mesh.method_32111();
		// Wings hinge 1.5 units either side of the centre line at z 2; each is 16x14x1 and extends
		// outward, with the right mirrored.
		root.method_32117("left_wing",
				class_5606.method_32108().method_32101(0, 0)
						.method_32097(0.0F, -2.0F, 0.0F, 16.0F, 14.0F, 1.0F),
				class_5603.method_32090(1.5F, 1.5F, 2.0F));
		root.method_32117("right_wing",
				class_5606.method_32108().method_32101(0, 16).method_32096()
						.method_32097(-16.0F, -2.0F, 0.0F, 16.0F, 14.0F, 1.0F),
				class_5603.method_32090(-1.5F, 1.5F, 2.0F));
		// tip parts are in the head's local space, stacked upward from its top
		root.method_32117("tip_stick",
				class_5606.method_32108().method_32101(0, 0)
						.method_32097(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F),
				class_5603.field_27701);
		// Ember spans y -8 to -5, directly on top of the stick's -5 to 0.
		root.method_32117("tip_ember",
				class_5606.method_32108().method_32101(0, 12)
						.method_32097(-3.0F, -8.0F, -3.0F, 6.0F, 3.0F, 6.0F),
				class_5603.field_27701);
		// The flame's pivot sits at the ember's top (y -8) with its box above it. Scaling from the
		// pivot therefore stretches the flame upward while its base stays put.
		root.method_32117("tip_flame",
				class_5606.method_32108().method_32101(0, 22)
						.method_32097(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F),
				class_5603.method_32090(0.0F, -8.0F, 0.0F));
		return class_5607.method_32110(mesh, 64, 32);
	}

	@Override
	public void method_4199(class_4587 pose, class_4597 buffers, int light,
			class_742 player, float limbSwing, float limbSwingAmount,
			float partialTicks, float ageInTicks, float headYaw, float headPitch) {
		if (player.method_5767()) return;
		DeepPlayer deep = (DeepPlayer) player;
		byte flags = deep.hookah$deepFlags();
		// No bit set: skip the model and overlay lookups.
		if (flags == 0) return;

		class_591<class_742> model = method_17165();
		// Computed once and used by the gold and soot passes; the tip and wings use the fixed
		// overlay constant.
		int overlay = class_922.method_23622(player, 0.0F);

		if ((flags & DeepPlayer.GOLD) != 0) {
			// shimmer pulses between 0.8 and 1.0. The skin pass scales red and green by it but
			// keeps blue at 0.26, then the gold texture pass is laid on top at alpha 0.62.
			float shimmer = 0.9F + 0.1F * class_3532.method_15374(ageInTicks * 0.25F);
			class_4588 vc = buffers.getBuffer(
					class_1921.method_23580(player.method_3117()));
			model.method_2828(pose, vc, light, overlay,
					1.0F * shimmer, 0.82F * shimmer, 0.26F, 0.95F);  // gold-tinted skin
			class_4588 metal = buffers.getBuffer(
					class_1921.method_23580(GOLD_TEX));
			model.method_2828(pose, metal, light, overlay,
					shimmer, shimmer, shimmer, 0.62F);  // translucent pulsing gold overlay
		}
		if ((flags & DeepPlayer.SOOT) != 0) {
			// Redraws the whole model in the soot texture at full tint.
			model.method_2828(pose,
					buffers.getBuffer(class_1921.method_23580(SOOT)),
					light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		}
		if ((flags & DeepPlayer.TORCH) != 0) {
			class_630 head = model.field_3398;  // the tip follows the head
			pose.method_22903();
			head.method_22703(pose);
			// Stick and ember share one buffer and differ only in light: the ember passes 0xF000F0
			// in place of the player's light.
			class_4588 vc = buffers.getBuffer(class_1921.method_23578(TIP_TEX));
			this.tipStick.method_22698(pose, vc, light, class_4608.field_21444);
			this.tipEmber.method_22698(pose, vc, 0xF000F0, class_4608.field_21444);  // emissive ember
			// flame flicker: height and width pulse out of step
			this.tipFlame.field_37939 = 1.0F + 0.18F * class_3532.method_15374(ageInTicks * 0.9F);
			// Height scale runs 0.82 to 1.18 at rate 0.9, while width and depth run 0.90 to 1.10
			// at rate 1.3 with phase 1.0.
			this.tipFlame.field_37938 = this.tipFlame.field_37940 =
					1.0F - 0.10F * class_3532.method_15374(ageInTicks * 1.3F + 1.0F);
			// The flame uses a different render type from the stick and ember, with the same fixed
			// light.
			this.tipFlame.method_22698(pose,
					buffers.getBuffer(class_1921.method_23580(TIP_TEX)),
					0xF000F0, class_4608.field_21444);
			pose.method_22909();
		}
		if ((flags & DeepPlayer.BAT) != 0) {
			pose.method_22903();
			model.field_3391.method_22703(pose);  // follows body rotation and sneaking
			boolean flying = player.method_6128();
			float flap = flying ? class_3532.method_15374(ageInTicks * 0.45F) * 0.18F
					: class_3532.method_15374(ageInTicks * 0.08F) * 0.05F;
			// Flying: wings are nearly folded (yaw ±0.18) with a quick ±0.18 flap. Otherwise they
			// are spread to ±1.25 with a slow ±0.05 sway.
			float spread = flying ? 0.18F : 1.25F;
			this.leftWing.field_3675 = -spread;
			this.rightWing.field_3675 = spread;
			// Grounded example: left roll is 0.35 plus flap, giving 0.30 to 0.40, and the right
			// takes the negated range. The wing parts are shared, so these values are set on every
			// call.
			this.leftWing.field_3674 = (flying ? 0.05F : 0.35F) + flap;
			this.rightWing.field_3674 = -(flying ? 0.05F : 0.35F) - flap;
			class_4588 vc = buffers.getBuffer(class_1921.method_23578(WING_TEX));
			this.leftWing.method_22698(pose, vc, light, class_4608.field_21444);
			this.rightWing.method_22698(pose, vc, light, class_4608.field_21444);
			pose.method_22909();
		}
	}
}
