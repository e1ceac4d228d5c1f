// Stand-in for Minecraft 1.20.1's ParticleTextureSheet: not the game's code; how a particle's texture is drawn.
package net.minecraft;

public record class_3999(String name) {
    public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_TRANSLUCENT"); // PARTICLE_SHEET_TRANSLUCENT
}
