// Stand-in for Fabric API's BiomeModifications: not Fabric's code.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;

public final class BiomeModifications {
    private BiomeModifications() {}

    /** A placed feature added to every biome the selector accepts, at that generation step. */
    public record AddedFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
            class_5321<?> placedFeature) {}

    /** Every added feature, in the order added; the world generator reads this. */
    public static final List<AddedFeature> FEATURES = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
            class_5321<?> placedFeatureKey) {
        FEATURES.add(new AddedFeature(selector, step, placedFeatureKey));
    }
}
