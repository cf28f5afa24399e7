/*
 * Mod entry point whose constructor wires up every listener at load time. It adds
 * PlayerCapabilityEvents::registerCapabilities to the mod bus for RegisterCapabilitiesEvent, then
 * registers each event class on MinecraftForge.EVENT_BUS. Because classes rather than instances
 * are passed, only their static handler methods are subscribed. The groups cover capability and
 * reputation storage, reputation changes per mob type, NPC and mob reactions, illager detection,
 * and patrols.
 */
package com.belnetra;

import com.belnetra.events.IllagerDetectionEvents;
import com.belnetra.events.IllagerPatrolEvents;
import com.belnetra.events.IllagerReactionEvents;
import com.belnetra.events.IllagerReputationEvents;
import com.belnetra.events.IronGolemReactionEvents;
import com.belnetra.events.IronGolemReputationEvents;
import com.belnetra.events.PlayerCapabilityEvents;
import com.belnetra.events.RavagerReactionEvents;
import com.belnetra.events.VillagerFearEvents;
import com.belnetra.events.VillagerReactionEvents;
import com.belnetra.events.VillagerReputationEvents;
import com.belnetra.events.ZombieVillagerConversionEvents;
import com.belnetra.events.ZombieVillagerCureEvents;
import com.belnetra.reputation.ReputationEvents;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BelneTra.MOD_ID)
public class BelneTra {
    public static final String MOD_ID = "belnetra";

    public BelneTra() {
        // RegisterCapabilitiesEvent is fired on the mod bus, so this listener goes there instead
        // of the game bus; the false argument means cancelled events are not delivered to it.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false,
                RegisterCapabilitiesEvent.class, PlayerCapabilityEvents::registerCapabilities);

        // Core capability & reputation systems
        MinecraftForge.EVENT_BUS.register(PlayerCapabilityEvents.class);
        MinecraftForge.EVENT_BUS.register(ReputationEvents.class);

        // Reputation logic for entities
        MinecraftForge.EVENT_BUS.register(VillagerReputationEvents.class);
        MinecraftForge.EVENT_BUS.register(ZombieVillagerCureEvents.class);
        MinecraftForge.EVENT_BUS.register(ZombieVillagerConversionEvents.class);
        MinecraftForge.EVENT_BUS.register(IllagerReputationEvents.class);
        MinecraftForge.EVENT_BUS.register(IronGolemReputationEvents.class);

        // Behavioral reactions from NPCs and mobs
        MinecraftForge.EVENT_BUS.register(VillagerReactionEvents.class);
        MinecraftForge.EVENT_BUS.register(VillagerFearEvents.class);
        MinecraftForge.EVENT_BUS.register(IllagerReactionEvents.class);
        MinecraftForge.EVENT_BUS.register(RavagerReactionEvents.class);
        MinecraftForge.EVENT_BUS.register(IronGolemReactionEvents.class);

        MinecraftForge.EVENT_BUS.register(IllagerDetectionEvents.class);

        // Illager patrol events
        MinecraftForge.EVENT_BUS.register(IllagerPatrolEvents.class);
        MinecraftForge.EVENT_BUS.register(IllagerPatrolEvents.class);
    }
}
