// Stand-in for Fabric API's WorldRenderEvents: not Fabric's code.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class WorldRenderEvents {
    private WorldRenderEvents() {}

    /** Fired each frame once the view and fog are set up, before terrain is drawn. */
    public static final Event<AfterSetup> AFTER_SETUP = EventFactory.createArrayBacked(AfterSetup.class,
            listeners -> context -> {
                for (AfterSetup l : listeners) l.afterSetup(context);
            });

    /** Fired each frame once entities are drawn. */
    public static final Event<AfterEntities> AFTER_ENTITIES = EventFactory.createArrayBacked(AfterEntities.class,
            listeners -> context -> {
                for (AfterEntities l : listeners) l.afterEntities(context);
            });

    public interface AfterSetup {
        void afterSetup(WorldRenderContext context);
    }

    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
