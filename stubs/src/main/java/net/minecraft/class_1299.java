// Stand-in for Minecraft 1.20.1's EntityType: not the game's code; a factory, a spawn group and a size.
package net.minecraft;

import java.util.Optional;
import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); } // EntityFactory
    /**
     * PLAYER and ITEM are never added to the field_41177 registry here, unlike Minecraft, which
     * registers both, so their ids are not found by lookup.
     */
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_1311.field_17715, 0.6F, 1.8F, false, false);
    /**
     * With a null factory, method_5883 gives null for ITEM in this stub, while Minecraft builds an
     * item entity.
     */
    public static final class_1299<class_1542> ITEM = new class_1299<>(null, class_1311.field_17715, 0.25F, 0.25F, true, true);
    public static final class_1299<class_1451> field_16281 = class_7923.field_41177.add(new class_2960("cat"), new class_1299<>(class_1451::new, class_1311.field_6294, 0.6F, 0.7F, true, true)); // CAT
    public static final class_1299<class_8113.class_8115> field_42460 = class_7923.field_41177.add(new class_2960("block_display"), new class_1299<>(class_8113.class_8115::new, class_1311.field_17715, 0F, 0F, true, true)); // BLOCK_DISPLAY
    public static final class_1299<class_8113.class_8123> field_42457 = class_7923.field_41177.add(new class_2960("text_display"), new class_1299<>(class_8113.class_8123::new, class_1311.field_17715, 0F, 0F, true, true)); // TEXT_DISPLAY
    private final class_4049<T> factory;
    private final class_1311 group;
    public final float width, height;
    public final boolean saveable, summonable;
    public class_1299(class_4049<T> factory, class_1311 group, float width, float height, boolean saveable, boolean summonable) {
        this.factory = factory; this.group = group; this.width = width; this.height = height; this.saveable = saveable; this.summonable = summonable;
    }
    public class_1311 method_5891() { return group; } // getSpawnGroup
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); } // create
    public String method_5882() { return "entity." + String.valueOf(class_7923.field_41177.method_10221(this)).replace(':', '.'); } // getTranslationKey
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); } // getName
    /** Makes the entity named by the NBT's "id", loads it and hands it to the function. */
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> then) { // loadEntityWithPassengers
        // This stub loads only the top entity; Minecraft also reads the "Passengers" list and
        // mounts each passenger.
        class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(nbt.method_10558("id")));
        class_1297 e = type == null ? null : type.method_5883(world);
        if (e == null) return null;
        e.method_5651(nbt);
        return then.apply(e);
    }
    public static Optional<class_1299<?>> method_5898(String id) { return Optional.ofNullable(class_7923.field_41177.method_10223(new class_2960(id))); } // get
}
