// Stand-in for Fabric API's FabricParticleTypes: not Fabric's code.
package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

public final class FabricParticleTypes {
    private FabricParticleTypes() {}

    /** A new particle type without parameters (registered by the caller). */
    public static class_2400 simple() {
        return new class_2400();
    }
}
