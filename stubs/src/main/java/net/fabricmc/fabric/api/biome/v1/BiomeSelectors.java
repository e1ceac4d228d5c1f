// Stand-in for Fabric API's BiomeSelectors: not Fabric's code.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class BiomeSelectors {
    private BiomeSelectors() {}

    /** The overworld's dimension key (registry "dimension", id "overworld"). */
    public static final class_5321<Object> OVERWORLD =
            new class_5321<>(new class_2960("dimension"), new class_2960("overworld"));

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(OVERWORLD);
    }
}
