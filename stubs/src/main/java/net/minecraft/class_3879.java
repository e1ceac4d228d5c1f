// Stand-in for Minecraft 1.20.1's Model: not the game's code.
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_2828(class_4587 m, class_4588 vc, int light, int overlay, float r, float g, float b, float a); // render
}
