/*
 * Adds a tracked byte of deep flags to players through DeepPlayer, and two effect hooks. The flags
 * entry is created at class load, defaulted to 0 at the end of tracker setup, and read or written
 * only through the two accessors. While GOLD_RUSH is active, incoming damage is scaled by
 * DeepTobaccos.GOLD_DAMAGE_LEFT and attacks are cancelled. While FLYING_DEATH holds, the
 * fall-flying start check begins flying and reports success without the usual checks.
 */
package com.example.hookah.mixin;

import com.example.hookah.HookahMod;
import com.example.hookah.deep.DeepPlayer;
import com.example.hookah.deep.DeepTobaccos;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class DeepPlayerMixin extends class_1309 implements DeepPlayer {

    /**
     * Registered against class_1657, so this key is separate from the cat pose key, even though
     * both are byte entries.
     */
    @Unique
    private static final class_2940<Byte> HOOKAH_DEEP_FLAGS =
            class_2945.method_12791(class_1657.class, class_2943.field_13319);

    protected DeepPlayerMixin(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5693", at = @At("TAIL"))
    private void hookah$defineDeep(CallbackInfo ci) {
        // Zero means no flags are set; the entry must exist before either accessor is called.
        field_6011.method_12784(HOOKAH_DEEP_FLAGS, (byte) 0);
    }

    @Override
    public byte hookah$deepFlags() {
        return field_6011.method_12789(HOOKAH_DEEP_FLAGS);
    }

    @Override
    public void hookah$setDeepFlags(byte flags) {
        // Going through the tracker lets flag changes follow the tracker's syncing rather than
        // staying in a local field.
        field_6011.method_12778(HOOKAH_DEEP_FLAGS, flags);
    }

    /** Gold: the amount passed in is cut to 30% while the effect lasts. */
    @ModifyVariable(method = "method_6074", at = @At("HEAD"), argsOnly = true)
    private float hookah$goldArmor(float amount) {
        // argsOnly rewrites the parameter before the method body uses it; with a factor of 0.3, 10
        // damage becomes 3.
        return method_6059(HookahMod.GOLD_RUSH) ? amount * DeepTobaccos.GOLD_DAMAGE_LEFT : amount;
    }

    /** Gold: the player can't attack while the effect lasts. */
    @Inject(method = "method_7324", at = @At("HEAD"), cancellable = true)
    private void hookah$goldNoAttack(class_1297 target, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole attack, whatever the target.
        if (method_6059(HookahMod.GOLD_RUSH)) {
            ci.cancel();
        }
    }

    /** Flying Death: starts fall flying without an elytra when airborne, out of water and not levitating. */
    @Inject(method = "method_23668", at = @At("HEAD"), cancellable = true)
    private void hookah$batWings(CallbackInfoReturnable<Boolean> cir) {
        // On the ground, while method_6128 or method_5799 is true, or while field_5902 is active,
        // the original check runs. Otherwise method_23669 starts flying and true is returned at
        // once.
        if (method_6059(HookahMod.FLYING_DEATH) && !method_24828() && !method_6128()
                && !method_5799() && !method_6059(class_1294.field_5902)) {
            method_23669();
            cir.setReturnValue(true);
        }
    }

    /**
     * Shadowed so the injection above can call the player's own method_23669.
     */
    @Shadow
    public abstract void method_23669();
}
