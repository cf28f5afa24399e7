/*
 * When a player interacts with a villager on the server, the villager's offers are adjusted by the
 * player's Commonwealth reputation. At 750 or more each offer gets a negative adjustment, and at
 * -250 or less each gets a fixed +3, with a chat message in either case. Between those bounds the
 * offers are left alone.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class VillagerTradeEvents {

    @SubscribeEvent
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {

        if (!(event.getTarget() instanceof Villager villager)) return;

        Player player = event.getEntity();
        // Offers and the message are changed on the server side only, so the message appears once.
        if (player.m_9236_().m_5776_()) return;

        int rep = ReputationManager.getCommonwealth(player);

        // 750 matches the Hero of the Commonwealth threshold in RepData.
        if (rep >= 750) {
            // Discount each offer by a third of its first cost
            for (MerchantOffer offer : villager.m_6616_()) {
                // Integer division rounds down, so a value of 10 gives 3, and 2 gives 0, which
                // Math.max raises to 1; the discount is never less than 1.
                int discount = Math.max(1, offer.m_45352_().m_41613_() / 3);
                // The negated amount is passed, so discounts and the +3 increase below go through
                // the same m_45353_ call.
                offer.m_45353_(-discount);
            }

            player.m_213846_(Component.m_237113_("§aThe villagers trust you. Their prices are reduced."));
        }
        else if (rep <= -250) {
            for (MerchantOffer offer : villager.m_6616_()) {
                int increase = 3;
                offer.m_45353_(increase);
            }

            player.m_213846_(Component.m_237113_("§cThe villagers distrust you. Their prices increase."));
        }
    }
}
