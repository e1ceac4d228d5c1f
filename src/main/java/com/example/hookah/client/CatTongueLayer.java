/*
 * Draws a small animated tongue on cats matching Catnip.GREY_TUXEDO, fixed to the parent model's
 * head. The parent model must implement CatHeadModel. Its head transform is applied after any baby
 * scaling, so the tongue follows head turns and its pivot is read in head space.
 */
package com.example.hookah.client;

import com.example.hookah.catnip.Catnip;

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
import net.minecraft.class_4597;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_630;
import net.minecraft.class_922;

@Environment(EnvType.CLIENT)
public class CatTongueLayer extends class_3887<class_1451, class_3680<class_1451>> {
	public static final class_5601 LAYER =
			new class_5601(new class_2960("hookah", "cat_tongue"), "main");
	private static final class_2960 TEXTURE = new class_2960("hookah", "textures/entity/cat_tongue.png");

	private final class_630 tongue;

	public CatTongueLayer(class_3883<class_1451, class_3680<class_1451>> parent, class_630 root) {
		super(parent);
		// Name must match the part added in createLayer.
		this.tongue = root.method_32086("tongue");
	}

	/** The tongue part is placed in the head's local space. */
	public static class_5607 createLayer() {
		class_5609 def = new class_5609();
		// Texture is 16x16; the 2x2x1 box is shrunk by 0.35 across and 0.3 in depth, leaving a
		// thin sliver at pivot (0, 1.7, -3.7).
		def.method_32111().method_32117("tongue",
				class_5606.method_32108()
						.method_32101(0, 0)
						.method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 1.0F,
								new class_5605(-0.35F, 0.0F, -0.3F)),
				class_5603.method_32090(0.0F, 1.7F, -3.7F));
		return class_5607.method_32110(def, 16, 16);
	}

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1451 cat,
			float limbSwing, float limbSwingAmount, float tickDelta, float animationProgress,
			float headYaw, float headPitch) {
		if (cat.method_47843() != Catnip.GREY_TUXEDO) return;
		if (cat.method_5767()) return;

		class_3680<class_1451> model = method_17165();
		matrices.method_22903();
		if (model.field_3448) {  // baby: scale and shift to match the baby head
			matrices.method_22905(0.75F, 0.75F, 0.75F);
			matrices.method_46416(0.0F, 0.625F, 0.25F);
		}
		((CatHeadModel) model).hookah$head().method_22703(matrices);  // lock to the head parent
		// tiny continuous licking
		this.tongue.field_3654 = -0.3F + class_3532.method_15374(animationProgress * 0.09F) * 0.12F;
		// Both values are written to the shared part before every draw. Height scale runs 0.82 to
		// 1.18 at rate 0.13, while the rotation above runs -0.42 to -0.18 at rate 0.09, so the two
		// drift out of step.
		this.tongue.field_37939 = 1.0F + class_3532.method_15374(animationProgress * 0.13F) * 0.18F;
		this.tongue.method_22698(matrices,
				vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE)),
				light, class_922.method_23622(cat, 0.0F));
		// Restores the transform so the baby and head transforms do not affect later layers.
		matrices.method_22909();
	}
}
