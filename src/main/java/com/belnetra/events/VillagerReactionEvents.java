/*
 * Cancels a player's interaction with a villager when their Commonwealth reputation is -100 or
 * lower, and sends a refusal message from the server side.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class VillagerReactionEvents {

    @SubscribeEvent
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {

        if (!(event.getTarget() instanceof Villager)) return;

        Player player = event.getEntity();

        int rep = ReputationManager.getCommonwealth(player);

        // -100 is above the Criminal cutoff of -250, so players still ranked Neutral, from -100
        // down to -249, are refused as well.
        if (rep <= -100) {

            // The message is sent on the server only, so it appears once.
            if (!player.m_9236_().m_5776_()) {
                player.m_213846_(Component.m_237113_("The Commonwealth refuses to trade with you."));
            }

            // The cancel happens on both sides, unlike the message.
            event.setCanceled(true);
        }
    }
}
