// Stand-in for Minecraft 1.20.1's CatEntityRenderer: not the game's code; draws a cat with its coat's texture. Its
// cat-typed setupTransforms is method_16045, as in the game.
package net.minecraft;

public class class_929 extends class_922<class_1451, class_3680<class_1451>> {
    public class_929(class_5617.class_5618 ctx) { super(ctx, new class_3680<>(ctx.method_32167(class_5602.CAT)), 0.4F); }
    public class_2960 method_3931(class_1451 cat) { return cat.method_47843().comp_706(); } // getTexture
    protected void method_4212(class_1451 cat, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) { // setupTransforms
        method_16045(cat, matrices, animationProgress, bodyYaw, tickDelta);
    }
    protected void method_16045(class_1451 cat, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) { // setupTransforms
        super.method_4212(cat, matrices, animationProgress, bodyYaw, tickDelta);
    }
}
