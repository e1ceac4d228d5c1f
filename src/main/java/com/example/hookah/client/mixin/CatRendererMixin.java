/*
 * Adds a render transform for the FLOP pose after the cat renderer's own rotation setup. Other
 * pose values leave the matrices as vanilla set them. It pairs with the FLOP leg and tail sway set
 * in the model mixin.
 */
package com.example.hookah.client.mixin;

import com.example.hookah.catnip.CatnipCat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1451;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.minecraft.class_929;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Extra render transforms for the catnip poses. */
@Environment(EnvType.CLIENT)
@Mixin(class_929.class)
public abstract class CatRendererMixin {
    @Inject(method = "method_16045(Lnet/minecraft/class_1451;Lnet/minecraft/class_4587;FFF)V",
            at = @At("TAIL"))
    private void hookah$catnipRotations(class_1451 cat, class_4587 matrices, float ageInTicks,
                                        float rotationYaw, float partialTicks, CallbackInfo ci) {
        byte pose = ((CatnipCat) cat).hookah$catnipPose();
        if (pose == CatnipCat.FLOP) {
            // lift the cat and roll it onto its back
            matrices.method_46416(0, 0.42F, 0);
            // The translate comes first in the stack, so the 180° turn about field_40718 happens
            // around the lifted origin.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(180));
        }
    }
}
