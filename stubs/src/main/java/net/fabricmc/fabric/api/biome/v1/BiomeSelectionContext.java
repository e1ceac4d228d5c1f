// Stand-in for Fabric API's BiomeSelectionContext: not Fabric's code.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_5321;

/** The biome a selector is asked about; the world generator supplies it. */
public interface BiomeSelectionContext {
    /** Whether the biome can generate in the dimension with this key. */
    boolean canGenerateIn(class_5321<?> dimensionKey);
}
