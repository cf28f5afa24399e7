// Stand-in for Forge 47's event bus interface; not Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods; the same target again does nothing. */
    void register(Object target);

    /** Adds one listener for events of the given type. */
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType,
            Consumer<T> consumer);

    /** Calls the listeners in order of registration until one cancels; returns whether it was cancelled. */
    boolean post(Event event);
}
