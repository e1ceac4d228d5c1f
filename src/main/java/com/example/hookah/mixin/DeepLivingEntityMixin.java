/*
 * Two HEAD injections into living entities change movement only for players under this mod's
 * effects. The climbing check is forced true for a non-spectator player who has SPIDER_HIGH and
 * whose field_5976 is set. The glide update is skipped entirely for an airborne, unmounted player
 * who has FLYING_DEATH, lacks field_5902 and already has flag 7 set.
 */
package com.example.hookah.mixin;

import com.example.hookah.HookahMod;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class DeepLivingEntityMixin extends class_1297 {

    protected DeepLivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Effect check against the entity's active effects, used by both injections.
     */
    @Shadow
    public abstract boolean method_6059(class_1291 effect);

    /** Spider: players under the effect climb walls they run into. */
    @Inject(method = "method_6101", at = @At("HEAD"), cancellable = true)
    private void hookah$spiderClimb(CallbackInfoReturnable<Boolean> cir) {
        // Non-players and unmet conditions leave the return value alone, so the original climbing
        // logic still decides.
        if ((Object) this instanceof class_1657 player
                && field_5976 && !player.method_7325()
                && method_6059(HookahMod.SPIDER_HIGH)) {
            cir.setReturnValue(true);
        }
    }

    /** Flying Death: airborne players under the effect keep the glide flag set. */
    @Inject(method = "method_6053", at = @At("HEAD"), cancellable = true)
    private void hookah$batGlide(CallbackInfo ci) {
        // Cancelling skips the original glide update. Only the server re-sets flag 7 to true, so
        // the flag stays on while the conditions hold.
        if ((Object) this instanceof class_1657 && method_5795(7) && !method_24828() && !method_5765()
                && !method_6059(class_1294.field_5902)
                && method_6059(HookahMod.FLYING_DEATH)) {
            if (!method_37908().field_9236) {
                method_5729(7, true);
            }
            ci.cancel();
        }
    }
}
