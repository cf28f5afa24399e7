// Stand-in for Forge 47's capability registration event (a mod-bus event); not Forge.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /** Marks the capability of this type as registered. */
    public <T> void register(Class<T> type) {
        CapabilityManager.register(type);
    }
}
