// Stand-in for Minecraft 1.20.1's EntityModel: not the game's code.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public boolean field_3448; // child
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch); // setAngles
}
