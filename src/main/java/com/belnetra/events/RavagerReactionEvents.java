/*
 * On every tenth tick of each server-side ravager, this picks the nearest player within 20 by
 * m_20270_ whose Illager Horde reputation is -250 or lower and makes that player the target. When
 * nobody qualifies, only a current player target is cleared; mob targets stay.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class RavagerReactionEvents {

    @SubscribeEvent
    public static void onRavagerTick(LivingEvent.LivingTickEvent event) {

        if (!(event.getEntity() instanceof Ravager ravager)) return;

        if (ravager.m_9236_().m_5776_()) return;

        // Limit AI scan frequency
        if (ravager.f_19797_ % 10 != 0) return;

        Player closestEnemy = null;
        double closestDistance = Double.MAX_VALUE;

        for (Player player : ravager.m_9236_().m_6907_()) {

            double distance = ravager.m_20270_(player);
            if (distance > 20) continue;

            int rep = ReputationManager.getIllagerHorde(player);

            // Example: with one player at 8 and -300 and another at 5 and -100, only the first
            // qualifies, so the ravager targets the one at 8 although the other is nearer.
            if (rep <= -250) {

                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestEnemy = player;
                }
            }
        }

        // Reset player target if no enemies nearby
        if (closestEnemy == null) {
            if (ravager.m_5448_() instanceof Player) {
                ravager.m_6710_(null);
            }
            return;
        }

        ravager.m_6710_(closestEnemy);
    }
}
