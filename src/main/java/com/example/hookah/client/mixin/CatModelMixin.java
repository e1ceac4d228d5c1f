/*
 * Overrides the cat model's angle setup according to the pose byte read from the cat through
 * CatnipCat. Before the switch it restores body visibility, two yaws and the four leg stretches
 * that the poses change, so values set for an earlier pose are replaced. SPIN, FLOP, ARCH and FLY
 * then set their own angles and positions, and the same class hands its field_3435 part to
 * CatHeadModel users.
 */
package com.example.hookah.client.mixin;

import com.example.hookah.catnip.CatnipCat;
import com.example.hookah.client.CatHeadModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1451;
import net.minecraft.class_3532;
import net.minecraft.class_3680;
import net.minecraft.class_582;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Applies the catnip poses on top of the vanilla cat angles and exposes the
 *  head part for {@link CatHeadModel}. */
@Environment(EnvType.CLIENT)
@Mixin(class_3680.class)
public abstract class CatModelMixin<T extends class_1451> extends class_582<T> implements CatHeadModel {
    protected CatModelMixin(class_630 root) { super(root); }

    /**
     * Injected at TAIL so these assignments come after, and replace, the vanilla angles set in the
     * same call.
     */
    @Inject(method = "method_17075(Lnet/minecraft/class_1451;FFFFF)V", at = @At("TAIL"))
    private void hookah$catnipPose(T cat, float limbSwing, float limbSwingAmount, float ageInTicks,
                                   float netHeadYaw, float headPitch, CallbackInfo ci) {
        byte pose = ((CatnipCat) cat).hookah$catnipPose();
        field_3437.field_3665 = true;   // only pose 3 hides the body
        field_3436.field_3675 = 0;     // reset the tail yaw
        field_3442.field_3675 = 0;     // left over from pose 1
        class_630 frontLeft = field_27456, frontRight = field_27457;
        class_630 backLeft = field_27454, backRight = field_27455;
        // Resets all four leg stretches to 1, since only ARCH changes them.
        backRight.field_37939 = frontLeft.field_37939 = frontRight.field_37939 = backLeft.field_37939 = 1;
        switch (pose) {
            // Head turned, tail swung to the side.
            case CatnipCat.SPIN -> {
                field_3435.field_3675 = 0.7F;
                // dy and dz split an 8-unit reach along field_3436's pitch. field_3442 is then
                // placed at that reach turned by the same yaw r, so it stays on the end of
                // field_3436. At pitch 0, dy = 8 and dz = 0, which gives a pivot 8 below with no
                // sideways shift.
                float r = 0.6F, dy = 8 * class_3532.method_15362(field_3436.field_3654),
                        dz = 8 * class_3532.method_15374(field_3436.field_3654);
                field_3436.field_3675 = -r;
                field_3442.method_2851(field_3436.field_3657 - dz * class_3532.method_15374(r),
                        field_3436.field_3656 + dy, field_3436.field_3655 + dz * class_3532.method_15362(r));
                field_3442.field_3675 = -r;
            }
            // Legs and tail swaying; the renderer turns the cat upside down.
            case CatnipCat.FLOP -> {
                // Sway runs between -0.35 and 0.35 rad. Front-left and back-right gain it while
                // front-right and back-left lose it, so each diagonal pair moves together.
                float sway = class_3532.method_15374(ageInTicks * 0.45F) * 0.35F;
                frontLeft.field_3654 = -0.3F + sway;
                frontRight.field_3654 = -0.3F - sway;
                backLeft.field_3654 = 0.3F - sway;
                backRight.field_3654 = 0.3F + sway;
                field_3435.field_3654 = 0.4F;
                // The tail swings 0.3 rad either side of 1.2 at a slower rate than the legs, so it
                // moves out of step with them.
                field_3436.field_3654 = 1.2F + class_3532.method_15374(ageInTicks * 0.3F) * 0.3F;
            }
            // Body hidden, legs, head and tail rearranged.
            case CatnipCat.ARCH -> {
                field_3437.field_3665 = false;
                frontLeft.method_2851(1.2F, 14, -6);
                frontRight.method_2851(-1.2F, 14, -6);
                frontLeft.field_3654 = frontRight.field_3654 = -0.3F;
                // This works out to about 1.047.
                frontLeft.field_37939 = frontRight.field_37939  = 1.0F / class_3532.method_15362(0.3F);  // stretch to compensate for the tilt
                backLeft.method_2851(1.1F, 15, 6);
                backRight.method_2851(-1.1F, 15, 6);
                backLeft.field_3654 = backRight.field_3654 = 0.3F;
                // This works out to about 1.571, using 6 × cos 0.3 ≈ 5.73.
                backLeft.field_37939 = backRight.field_37939 = 9.0F / (6 * class_3532.method_15362(0.3F)); // stretch to compensate for the tilt
                field_3435.method_2851(0, 16.5F, -8.5F);
                field_3435.field_3654 = 0.3F;
                field_3436.method_2851(0, 13.5F, 8);
                field_3436.field_3654 = 2.6F;
                field_3442.method_2851(0, 6.6F, 12.1F);
                // Wobbles 0.15 rad either side of 2.9 at 0.6 per tick.
                field_3442.field_3654 = 2.9F + class_3532.method_15374(ageInTicks * 0.6F) * 0.15F;
            }
            case CatnipCat.FLY -> { // lying low, legs tilted, tail trailing behind
                frontLeft.method_2851(1.2F, 16.5F, -4);
                frontRight.method_2851(-1.2F, 16.5F, -4);
                frontLeft.field_3654 = frontRight.field_3654 = 1.3F;
                backLeft.field_3654 = backRight.field_3654 = 1.4F;
                field_3435.field_3654 = -0.2F;
                field_3436.method_2851(0, 15, 8);
                field_3436.field_3654 = 1.5F;
                field_3442.method_2851(0, 15.6F, 16);
                // Trails 0.1 rad either side of 1.55.
                field_3442.field_3654 = 1.55F + class_3532.method_15374(ageInTicks * 0.5F) * 0.1F;
            }
            // Any other pose value applies only the resets above on top of the vanilla angles.
            default -> { }
        }
    }

    /**
     * Returns the same part that the SPIN and ARCH cases turn as the head.
     */
    @Override
    public class_630 hookah$head() { return field_3435; }
}
