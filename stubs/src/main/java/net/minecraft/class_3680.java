// Stand-in for Minecraft 1.20.1's CatEntityModel: not the game's code; the ocelot model for cats. Its cat-typed
// setAngles is method_17075, as in the game.
package net.minecraft;

public class class_3680<T extends class_1451> extends class_582<T> {
    public class_3680(class_630 root) { super(root); }
    public void method_2819(T cat, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { // setAngles
        method_17075(cat, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }
    public void method_17075(T cat, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { // setAngles
        super.method_2819(cat, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }
}
