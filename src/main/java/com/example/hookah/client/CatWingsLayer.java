/*
 * Draws a pair of flapping wings on cats whose catnip pose is FLY. createLayer defines the two
 * parts as mirror images. method_4199 sets their roll each frame and draws them straight into the
 * parent's current transform with a fixed texture.
 */
package com.example.hookah.client;

import com.example.hookah.catnip.CatnipCat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1451;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3680;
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
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class CatWingsLayer extends class_3887<class_1451, class_3680<class_1451>> {
	public static final class_5601 LAYER = new class_5601(new class_2960("hookah", "cat_wings"), "main");
	private static final class_2960 TEXTURE = new class_2960("hookah", "textures/entity/cat_wings.png");

	private final class_630 left;
	private final class_630 right;

	public CatWingsLayer(class_3883<class_1451, class_3680<class_1451>> parent, class_630 root) {
		super(parent);
		// Names must match the parts defined in createLayer.
		this.left = root.method_32086("left_wing");
		this.right = root.method_32086("right_wing");
	}

	public static class_5607 createLayer() {
		class_5609 def = new class_5609();
		class_5610 root = def.method_32111();
		// Each wing is 12x1x8 and hinges at its inner edge: the left spans x 0 to 12 from pivot x
		// 1.5, and the right is mirrored, spanning -12 to 0 from pivot x -1.5.
		root.method_32117("left_wing", class_5606.method_32108()
				.method_32101(0, 0).method_32097(0.0F, -0.5F, 0.0F, 12.0F, 1.0F, 8.0F),
				class_5603.method_32090(1.5F, 14.0F, -5.0F));
		root.method_32117("right_wing", class_5606.method_32108()
				.method_32101(0, 10).method_32096().method_32097(-12.0F, -0.5F, 0.0F, 12.0F, 1.0F, 8.0F),
				class_5603.method_32090(-1.5F, 14.0F, -5.0F));
		return class_5607.method_32110(def, 64, 32);
	}

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1451 cat,
			float limbSwing, float limbSwingAmount, float tickDelta, float animationProgress,
			float headYaw, float headPitch) {
		if (((CatnipCat) cat).hookah$catnipPose() != CatnipCat.FLY) return;

		// flap ranges from -0.30 to 0.80 rad; the left wing takes its negation and the right its
		// value, so the motion is mirrored about the body.
		float flap = 0.25F + class_3532.method_15374(animationProgress * 0.7F) * 0.55F;
		this.left.field_3674 = -flap;
		this.right.field_3674 = flap;
		class_4588 vc = vertexConsumers.getBuffer(
				class_1921.method_23578(TEXTURE));
		// Both wings use a fixed overlay constant rather than one computed from the cat.
		this.left.method_22698(matrices, vc, light, class_4608.field_21444);
		this.right.method_22698(matrices, vc, light, class_4608.field_21444);
	}
}
