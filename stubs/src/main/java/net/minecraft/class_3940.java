// Stand-in for Minecraft 1.20.1's BillboardParticle: not the game's code; a particle with a size.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    /**
     * Fixed at 0.1 here; the game randomises the starting scale.
     */
    public float field_17867 = 0.1F; // scale
    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }
    public float method_18132(float tickDelta) { return field_17867; } // getSize
}
