/*
 * Adds catnip state and behaviour to cats through CatnipCat. A tracked byte pose key is created
 * once when the class loads and is given its NONE default at the end of tracker setup, which must
 * happen before the pose accessors read or write it. High ticks and a one-shot safe-fall flag live
 * in plain fields. Three catnip goals are appended when goals are built. Interactions with a
 * catnip stack are intercepted before normal cat handling.
 */
package com.example.hookah.mixin;

import com.example.hookah.catnip.Catnip;
import com.example.hookah.catnip.CatnipAttractGoal;
import com.example.hookah.catnip.CatnipBlockGoal;
import com.example.hookah.catnip.CatnipCat;
import com.example.hookah.catnip.CatnipHighGoal;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives cats their catnip behaviour: a synced pose, high ticks, a one-time safe fall, the catnip goals,
 * and feeding with catnip.
 */
@Mixin(class_1451.class)
public abstract class CatMixin extends class_1321 implements CatnipCat {

    /**
     * The key is registered against class_1451 as a byte entry, so its value lives in the tracker
     * and follows the tracker's syncing.
     */
    @Unique
    private static final class_2940<Byte> HOOKAH_CATNIP_POSE =
            class_2945.method_12791(class_1451.class, class_2943.field_13319);

    /**
     * A plain field, not written to the tracker here.
     */
    @Unique
    private int hookah$highTicks;
    /**
     * Set through hookah$setSafeFall and cleared by the next method_5747 call.
     */
    @Unique
    private boolean hookah$safeFall;

    protected CatMixin(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5693", at = @At("TAIL"))
    private void hookah$defineCatnip(CallbackInfo ci) {
        // Defining the entry here makes the get and set calls in the pose accessors valid for
        // every cat.
        field_6011.method_12784(HOOKAH_CATNIP_POSE, NONE);
    }

    @Inject(method = "method_5959", at = @At("TAIL"))
    private void hookah$catnipGoals(CallbackInfo ci) {
        class_1451 self = (class_1451) (Object) this;
        // The high goal gets priority 0, ahead of the attract and block goals, which share
        // priority 2.
        field_6201.method_6277(0, new CatnipHighGoal(self));
        field_6201.method_6277(2, new CatnipAttractGoal(self));
        field_6201.method_6277(2, new CatnipBlockGoal(self));
    }

    /**
     * At HEAD and cancellable, a catnip stack ends the interaction here, and any other stack falls
     * through to normal handling.
     */
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void hookah$feedCatnip(class_1657 player, class_1268 hand,
            CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = player.method_5998(hand);
        if (!Catnip.isCatnip(stack)) {
            return;
        }
        // Feeding runs only when field_9236 is false, while both sides set the same return value
        // through method_29236.
        if (!method_37908().field_9236) {
            Catnip.feed((class_1451) (Object) this, player, stack);
        }
        cir.setReturnValue(class_1269.method_29236(method_37908().field_9236));
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        // The flag is consumed once: it is cleared, method_38785 runs and false is returned. Later
        // falls take the normal path.
        if (hookah$safeFall) {
            hookah$safeFall = false;
            method_38785();
            return false;
        }
        return super.method_5747(fallDistance, damageMultiplier, source);
    }

    @Override
    public void hookah$setSafeFall(boolean safe) {
        hookah$safeFall = safe;
    }

    @Override
    public byte hookah$catnipPose() {
        return field_6011.method_12789(HOOKAH_CATNIP_POSE);
    }

    /**
     * Writing through the tracker rather than a field lets the pose follow the tracker's syncing.
     */
    @Override
    public void hookah$setCatnipPose(byte pose) {
        field_6011.method_12778(HOOKAH_CATNIP_POSE, pose);
    }

    @Override
    public int hookah$highTicks() {
        return hookah$highTicks;
    }

    @Override
    public void hookah$setHighTicks(int ticks) {
        hookah$highTicks = ticks;
    }

    /**
     * Returns the same world as method_37908, under the name method_48926.
     */
    public class_1924 method_48926() {
        return super.method_37908();
    }
}
