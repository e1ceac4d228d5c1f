// Stand-in for Minecraft 1.20.1's PlayerEntityRenderer: not the game's code; draws a player with its skin, after
// setting which parts show (a spectator shows only the head).
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 ctx, boolean slim) { super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), slim), 0.5F); }
    public class_2960 method_3931(class_742 player) { return player.method_3117(); } // getTexture
    public void method_3936(class_742 player, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) { // render
        method_4218(player);
        super.method_3936(player, yaw, tickDelta, matrices, consumers, light);
    }
    /**
     * The game also sets skin layers and arm poses here.
     */
    private void method_4218(class_742 player) { // setModelPose
        class_591<class_742> model = method_4038();
        model.method_2805(!player.method_7325());
        if (player.method_7325()) model.field_3398.field_3665 = model.field_3394.field_3665 = true;
    }
}
