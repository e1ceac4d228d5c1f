// Stand-in for Fabric API's CompostingChanceRegistry: not Fabric's code.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();

    /** Chance (0 to 1) that composting the item raises the composter's level. */
    public final Map<class_1792, Float> chances = new HashMap<>();

    private CompostingChanceRegistry() {}

    public void add(class_1935 item, Float chance) {
        chances.put(item.method_8389(), chance);
    }

    /**
     * Vanilla compostables are absent here, unlike Fabric.
     */
    public Float get(class_1935 item) {
        return chances.get(item.method_8389());
    }
}
