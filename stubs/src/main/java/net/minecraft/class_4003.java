// Stand-in for Minecraft 1.20.1's SpriteBillboardParticle: not the game's code; a billboard showing one sprite.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    public class_1058 field_17886; // sprite
    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }
    public void method_18141(class_1058 sprite) { field_17886 = sprite; } // setSprite
    public void method_18140(class_4002 sprites) { field_17886 = sprites.method_18139(field_3840); } // setSprite
}
