// Stand-in for Fabric API's ItemGroupEvents: not Fabric's code.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private ItemGroupEvents() {}

    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    /** The event fired when the entries of the item group with this key are collected. */
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> EventFactory.createArrayBacked(ModifyEntries.class,
                listeners -> entries -> {
                    for (ModifyEntries l : listeners) l.modifyEntries(entries);
                }));
    }

    public interface ModifyEntries {
        void modifyEntries(class_1761.class_7704 entries);
    }
}
