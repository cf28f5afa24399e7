/*
 * Each living tick, a server-side villager looks for players within 10 blocks whose Commonwealth
 * reputation is -250 or lower, picks the nearest one, and sets a navigation target on the far side
 * of itself from that player. Reputation comes from ReputationManager.getCommonwealth, so a player
 * without the capability reads as 0 and is ignored.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class VillagerFearEvents {

    @SubscribeEvent
    public static void onVillagerTick(LivingEvent.LivingTickEvent event) {

        if (!(event.getEntity() instanceof Villager villager)) {
            return;
        }

        // Returns early on the client, so flee targets are set only on the server.
        if (villager.m_9236_().m_5776_()) return;

        Player criminal = null;
        double closestDistance = Double.MAX_VALUE;

        for (Player player : villager.m_9236_().m_6907_()) {

            double distance = villager.m_20270_(player);

            // Players farther than 10 are skipped before the reputation lookup; a distance of
            // exactly 10 still counts.
            if (distance > 10) continue;

            int rep = ReputationManager.getCommonwealth(player);

            // -250 matches the Criminal threshold in RepData.getCommonwealthRank.
            if (rep <= -250) {
                // Strict less-than keeps the first player found when two are equally close.
                if (distance < closestDistance) {
                    closestDistance = distance;
                    criminal = player;
                }
            }
        }

        if (criminal == null) return;

        // Walk away from the nearest criminal
        double dx = villager.m_20185_() - criminal.m_20185_();
        double dz = villager.m_20189_() - criminal.m_20189_();

        // The target is the villager's position plus its offset from the criminal, so a villager
        // at x=5 fleeing a player at x=2 heads for x=8; the height stays the villager's own.
        villager.m_21573_().m_26519_(
                villager.m_20185_() + dx,
                villager.m_20186_(),
                villager.m_20189_() + dz,
                1.15
        );
    }
}
