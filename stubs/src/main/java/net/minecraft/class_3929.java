// Stand-in for Minecraft 1.20.1's HandledScreens: not the game's code; the screen made for each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();
    /**
     * A second provider for one type replaces the first here; the game throws.
     */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { PROVIDERS.put(type, provider); } // register
    /** Opens the screen registered for the menu's type on the client; false if its type has none. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> boolean open(M menu, class_310 client, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(menu.method_17358());
        if (provider == null) return false;
        client.field_1724.field_7512 = menu;
        client.method_1507(provider.create(menu, client.field_1724.method_31548(), title));
        return true;
    }
    public interface class_3930<T extends class_1703, U extends class_437> { // Provider
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
