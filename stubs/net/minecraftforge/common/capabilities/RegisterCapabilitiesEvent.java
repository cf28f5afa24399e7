// Stand-in for Forge 47's capability registration event (a mod-bus event); not Forge.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /** Capabilities here are matched by identity, so registering a type records nothing. */
    public <T> void register(Class<T> type) {
    }
}
