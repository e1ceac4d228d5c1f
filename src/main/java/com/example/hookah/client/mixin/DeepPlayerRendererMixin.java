package com.example.hookah.client.mixin;

import com.example.hookah.deep.DeepPlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_591;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hides the head and hat layer of a non-spectator player in deep state 4,
 *  after the model pose has been set up. */
@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class DeepPlayerRendererMixin {
	/**
	 * Runs at the end of the visibility setup, so these flags override what vanilla just set for
	 * this frame.
	 */
	@Inject(method = "method_4218", at = @At("TAIL"))
	private void hookah$torchHead(class_742 player, CallbackInfo ci) {
		// Spectators keep their head visible in every state.
		if (((DeepPlayer) player).hookah$deep(DeepPlayer.TORCH) && !player.method_7325()) {
			class_591<class_742> model = ((class_1007) (Object) this).method_4038();
			model.field_3398.field_3665 = false;                               // head
			model.field_3394.field_3665 = false;                                 // hat layer
		}
	}
}
