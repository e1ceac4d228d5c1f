// Stand-in for Fabric API's ColorProviderRegistry: not Fabric's code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_322;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();

    /** The tint provider registered for each object. */
    public final Map<T, P> providers = new HashMap<>();

    private ColorProviderRegistry() {}

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T o : objects) providers.put(o, provider);
    }

    public P get(T object) {
        return providers.get(object);
    }
}
