// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: not the game's code. A frame: turn to the body yaw, flip
// into model space, pose the model from the entity's look, draw it with its texture unless invisible, then the
// feature layers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737; // model
    public final List<class_3887<T, M>> field_4738 = new ArrayList<>(); // features
    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx); field_4737 = model; field_4673 = shadowRadius; }
    public M method_4038() { return field_4737; } // getModel
    public final boolean method_4046(class_3887<T, M> feature) { return field_4738.add(feature); } // addFeature
    /** u from the white flash (0..1), v 3 (red) while dying. */
    public static int method_23622(class_1309 entity, float whiteOverlayProgress) { // getOverlay
        // Red only at zero health here; Minecraft also shows red while hurtTime or deathTime is
        // above zero.
        return class_4608.method_23625((int) (whiteOverlayProgress * 15), entity.method_6032() <= 0 ? 3 : 10);
    }
    protected void method_4212(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) { // setupTransforms
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180 - bodyYaw));
    }
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) { // render
        matrices.method_22903();
        field_4737.field_3448 = entity.method_6109();
        float age = entity.field_6012 + tickDelta, bodyYaw = entity.method_43078();
        float headYaw = entity.method_5791() - bodyYaw, pitch = entity.method_36455();
        method_4212(entity, matrices, age, bodyYaw, tickDelta);
        matrices.method_22905(-1, -1, 1);
        matrices.method_46416(0, -1.501F, 0);
        // Limbs never swing here, unlike Minecraft.
        field_4737.method_2819(entity, 0, 0, age, headYaw, pitch);
        int overlay = method_23622(entity, 0);
        if (!entity.method_5767())
            field_4737.method_2828(matrices, consumers.getBuffer(class_1921.method_23578(method_3931(entity))), light, overlay, 1, 1, 1, 1);
        for (class_3887<T, M> f : field_4738) f.method_4199(matrices, consumers, light, entity, 0, 0, tickDelta, age, headYaw, pitch);
        matrices.method_22909();
    }
}
