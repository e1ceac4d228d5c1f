// Stand-in for Minecraft 1.20.1's EntityRenderer: not the game's code; draws nothing of its own (no name tags).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public float field_4673; // shadowRadius
    protected class_897(class_5617.class_5618 ctx) { }
    public abstract class_2960 method_3931(T entity); // getTexture
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) { } // render
}
