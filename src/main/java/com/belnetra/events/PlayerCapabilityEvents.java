package com.belnetra.events;

import com.belnetra.reputation.RepData;
import com.belnetra.reputation.ReputationCapabilities;
import com.belnetra.reputation.ReputationProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerCapabilityEvents {

    /**
     * This key must stay unique per attached capability; changing it breaks saved player data.
     */
    public static final ResourceLocation REPUTATION_ID =
            new ResourceLocation("belnetra", "reputation");

    // Register capability type
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(RepData.class);
    }

    // Attach capability to players (NOT other entities)
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {

        // Only players receive the provider, so lookups on other entities find no capability.
        if (!(event.getObject() instanceof Player)) return;

        event.addCapability(REPUTATION_ID, new ReputationProvider());
    }

    // PLAYER DEATH COPY HANDLER
    @SubscribeEvent
    public static void clonePlayer(PlayerEvent.Clone event) {

        // Copy data on death respawn and on the return from the End, which clones the player too

        // Revive old player capabilities
        event.getOriginal().reviveCaps();

        event.getOriginal().getCapability(ReputationCapabilities.REPUTATION).ifPresent(oldRep -> {

            event.getEntity().getCapability(ReputationCapabilities.REPUTATION).ifPresent(newRep -> {

                // Copy all values
                newRep.setCommonwealthReputation(oldRep.getCommonwealthReputation());
                newRep.setIllagerHordeReputation(oldRep.getIllagerHordeReputation());

                newRep.setWasCommonwealthHero(oldRep.wasCommonwealthHero());
                newRep.setWasEverEnemy(oldRep.wasEverEnemy());

                System.out.println("LADY JUSTICE: Reputation copied after death");

            });
        });

        // Clean up old capability data
        event.getOriginal().invalidateCaps();
    }
}
