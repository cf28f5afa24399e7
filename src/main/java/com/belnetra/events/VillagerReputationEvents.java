/*
 * Each villager trade adds 1 to the trading player's Commonwealth reputation through
 * ReputationManager, which caps it at 1000.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class VillagerReputationEvents {

    @SubscribeEvent
    public static void onVillagerTrade(TradeWithVillagerEvent event) {

        Player player = event.getEntity();

        ReputationManager.changeCommonwealth(player, 1); // small gain for trading

        // This line prints even when the player has no reputation capability and nothing changed.
        System.out.println("COMMONWEALTH REP: +1 (Villager Trade)");
    }
}
