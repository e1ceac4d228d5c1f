// Stand-in for Fabric API's ServerEntityEvents: not Fabric's code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
    private ServerEntityEvents() {}

    /** An entity is loaded into (or spawned in) a server world. */
    public static final Event<Load> ENTITY_LOAD = EventFactory.createArrayBacked(Load.class,
            listeners -> (entity, world) -> {
                for (Load l : listeners) l.onLoad(entity, world);
            });

    public interface Load {
        void onLoad(class_1297 entity, class_3218 world);
    }
}
