// Stand-in for Fabric API's Event: not Fabric's code; a list of listeners and an invoker that calls them.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

public final class Event<T> {
    private final Function<T[], T> combiner;
    private T[] listeners;
    private T invoker;

    @SuppressWarnings("unchecked")
    Event(Class<? super T> type, Function<T[], T> combiner) {
        this.combiner = combiner;
        listeners = (T[]) Array.newInstance(type, 0);
        invoker = combiner.apply(listeners);
    }

    public void register(T listener) {
        // Null is accepted here; Fabric rejects a null listener.
        listeners = Arrays.copyOf(listeners, listeners.length + 1);
        listeners[listeners.length - 1] = listener;
        invoker = combiner.apply(listeners);
    }

    /** Calls every registered listener, in registration order. */
    public T invoker() {
        return invoker;
    }
}
