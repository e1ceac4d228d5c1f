// Stand-in for Minecraft 1.20.1's Particle: not the game's code; a point that falls by its gravity share, is slowed
// by its velocity multiplier, stops on solid blocks when it collides, and dies after maxAge ticks.
package net.minecraft;

public abstract class class_703 {
    public final class_638 field_3851; // world
    public double field_3874, field_3854, field_3871; // x, y, z
    public double field_3858, field_3838, field_3856; // prevPosX, prevPosY, prevPosZ
    public double field_3852, field_3869, field_3850; // velocityX, velocityY, velocityZ
    public boolean field_3845, field_3843; // onGround, dead
    public boolean field_3862 = true; // collidesWithWorld
    public int field_3866, field_3847; // age, maxAge
    public float field_3844, field_28786 = 0.98F; // gravityStrength, velocityMultiplier
    public float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1; // red, green, blue, alpha
    public float field_3839, field_3857; // angle, prevAngle
    public final class_5819 field_3840 = class_5819.method_43047(); // random
    protected class_703(class_638 world, double x, double y, double z) {
        field_3851 = world;
        field_3874 = field_3858 = x; field_3854 = field_3838 = y; field_3871 = field_3856 = z;
    }
    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        field_3852 = vx; field_3869 = vy; field_3850 = vz;
    }
    public abstract class_3999 method_18122(); // getType
    public void method_3084(float r, float g, float b) { field_3861 = r; field_3842 = g; field_3859 = b; } // setColor
    public void method_3085() { field_3843 = true; } // markDead
    public boolean method_3086() { return !field_3843; } // isAlive
    public void method_3070() { // tick
        field_3858 = field_3874; field_3838 = field_3854; field_3856 = field_3871;
        if (field_3866++ >= field_3847) { method_3085(); return; }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786; field_3869 *= field_28786; field_3850 *= field_28786;
    }
    public void method_3069(double dx, double dy, double dz) { // move
        // Only vertical motion into one block is checked here; Minecraft's Particle collides its
        // bounding box on every axis.
        if (field_3862 && dy != 0) {
            class_2338 to = class_2338.method_49638(new class_243(field_3874, field_3854 + dy, field_3871));
            if (!field_3851.method_8320(to).method_26220(field_3851, to).method_1110()) { field_3845 = dy < 0; dy = 0; field_3869 = 0; }
        }
        field_3874 += dx; field_3854 += dy; field_3871 += dz;
    }
}
