/*
 * Draws an arched three-part body over a cat whose catnip pose is ARCH. It uses the same texture
 * the layer resolves for that cat, so the parts match its coat. createLayer defines the parts, the
 * constructor looks them up by the same names, and method_4199 draws them under the parent model's
 * current transform, scaled down for babies.
 */
package com.example.hookah.client;

import com.example.hookah.catnip.CatnipCat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1451;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3680;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_922;

@Environment(EnvType.CLIENT)
public class CatArchLayer extends class_3887<class_1451, class_3680<class_1451>> {
	/**
	 * Key under which createLayer's definition is registered and from which the root passed to the
	 * constructor is baked.
	 */
	public static final class_5601 LAYER = new class_5601(new class_2960("hookah", "cat_arch"), "main");

	private static final float TILT = 0.45F;  // 约 26°，正常 σ = π/2 ≈ 1.571

	private final class_630 front;
	private final class_630 back;
	private final class_630 hump;

	public CatArchLayer(class_3883<class_1451, class_3680<class_1451>> parent, class_630 root) {
		super(parent);
		// Names must match the parts added in createLayer.
		this.front = root.method_32086("front");
		this.back = root.method_32086("back");
		this.hump = root.method_32086("hump");
	}

	// three parts around the body's pivot (0, 13.5, 1) that together form an arched back
	public static class_5607 createLayer() {
		class_5609 def = new class_5609();
		class_5610 root = def.method_32111();
		// All three parts share this pivot, so the front box (y -8 to 0) and back box (y 0 to 8)
		// meet there. With TILT 0.45, the front is pitched to about 2.02 rad and the back to about
		// 1.12, bending the body at the joint.
		float half = (float) Math.PI / 2;

		// front half: pitched TILT past the lying body
		root.method_32117("front", class_5606.method_32108()
				.method_32101(20, 0).method_32097(-2.0F, -8.0F, -3.0F, 4.0F, 8.0F, 6.0F),
				class_5603.method_32091(0.0F, 13.5F, 1.0F, half + TILT, 0.0F, 0.0F));

		// back half: pitched TILT the other way
		root.method_32117("back", class_5606.method_32108()
				.method_32101(20, 8).method_32097(-2.0F, 0.0F, -3.0F, 4.0F, 8.0F, 6.0F),
				class_5603.method_32091(0.0F, 13.5F, 1.0F, half - TILT, 0.0F, 0.0F));

		// hump: covers the joint between the two halves
		root.method_32117("hump", class_5606.method_32108()
				.method_32101(20, 4).method_32098(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 6.0F, new class_5605(-0.01F)),
				class_5603.method_32091(0.0F, 13.5F, 1.0F, half, 0.0F, 0.0F));

		// Texture is 64x32, and the parts read from u 20 at v 0, 8 and 4. The hump is shrunk by
		// 0.01 per side so its faces do not coincide with those of the halves.
		return class_5607.method_32110(def, 64, 32);
	}

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1451 cat,
			float limbSwing, float limbSwingAmount, float tickDelta, float animationProgress,
			float headYaw, float headPitch) {
		// Other poses draw nothing here; the cast requires every cat rendered by this layer to
		// implement CatnipCat.
		if (((CatnipCat) cat).hookah$catnipPose() != CatnipCat.ARCH) return;
		if (cat.method_5767()) return;  // invisible cats draw nothing

		// The matching call at the end undoes what is pushed here, so the baby scaling does not
		// reach later layers.
		matrices.method_22903();
		if (method_17165().field_3448) {  // baby: scale down and shift to match the baby model
			matrices.method_22905(0.5F, 0.5F, 0.5F);
			matrices.method_46416(0.0F, 1.5F, 0.0F);
		}

		class_4588 vc = vertexConsumers.getBuffer(
				class_1921.method_23578(method_23194(cat)));
		int overlay = class_922.method_23622(cat, 0.0F);
		this.front.method_22698(matrices, vc, light, overlay);
		this.back.method_22698(matrices, vc, light, overlay);
		this.hump.method_22698(matrices, vc, light, overlay);
		matrices.method_22909();
	}
}
