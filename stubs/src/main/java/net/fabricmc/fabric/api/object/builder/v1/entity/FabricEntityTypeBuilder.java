// Stand-in for Fabric API's FabricEntityTypeBuilder: not Fabric's code.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public final class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions;
    private boolean saveable = true, summonable = true;

    private FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup,
            class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    /** Entities of this type are not written to disk. */
    public FabricEntityTypeBuilder<T> disableSaving() {
        saveable = false;
        return this;
    }

    /** Entities of this type cannot be made with /summon. */
    public FabricEntityTypeBuilder<T> disableSummon() {
        summonable = false;
        return this;
    }

    // Tracking entities for clients over the network is not rebuilt, so the range is not kept.
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        return this;
    }

    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) {
        return this;
    }

    public class_1299<T> build() {
        // Without a dimensions() call this throws NullPointerException, where Fabric's builder has
        // default dimensions.
        return new class_1299<>(factory, spawnGroup, dimensions.field_18067(), dimensions.field_18068(),
                saveable, summonable);
    }
}
