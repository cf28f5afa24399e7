// Stand-in for Forge 47's event bus interface; not Forge.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods; the same target again does nothing. */
    void register(Object target);

    /** Calls the listeners in order of registration until one cancels; returns whether it was cancelled. */
    boolean post(Event event);
}
