// Forge stand-in for abadimod.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;

/** Calls every listener whose event type the posted event is an instance of, until one cancels it. */
public class IEventBus {
    private record Listener<T extends Event>(Class<T> type, Consumer<T> action) {
    }

    private final List<Listener<?>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Class<T> type, Consumer<T> action) { listeners.add(new Listener<>(type, action)); }

    public boolean post(Event event) {
        for (Listener<?> listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event) && !event.isCanceled()) call(listener, event);
        }
        return event.isCanceled();
    }

    private static <T extends Event> void call(Listener<T> listener, Event event) { listener.action().accept(listener.type().cast(event)); }
}
