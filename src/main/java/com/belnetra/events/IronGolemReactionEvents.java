/*
 * On every server-side iron golem tick, this scans all players in the golem's level. It keeps the
 * nearest player within 16 by m_20270_ whose Commonwealth reputation is -500 or lower and sets
 * that player as the target. If no player qualifies, it drops the golem's target only when that
 * target is a player, leaving mob targets alone.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class IronGolemReactionEvents {

    @SubscribeEvent
    public static void onGolemTick(LivingEvent.LivingTickEvent event) {

        if (!(event.getEntity() instanceof IronGolem golem)) return;

        if (golem.m_9236_().m_5776_()) return;

        // Starting at Double.MAX_VALUE lets the first qualifying player always win. Ties keep the
        // earlier player because the test is strict less-than.
        Player closestEnemy = null;
        double closestDistance = Double.MAX_VALUE;

        for (Player player : golem.m_9236_().m_6907_()) {

            double distance = golem.m_20270_(player);
            if (distance > 16) continue;

            int rep = ReputationManager.getCommonwealth(player);

            if (rep <= -500) {

                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestEnemy = player;
                }
            }
        }

        if (closestEnemy == null) {
            if (golem.m_5448_() instanceof Player) {
                golem.m_6710_(null);
            }
            return;
        }

        // Unlike the ravager handler, nothing throttles this, so while an enemy stays in range the
        // target is reset and the line is printed on every tick.
        golem.m_6710_(closestEnemy);

        System.out.println("COMMONWEALTH: Iron Golem targeting enemy player.");
    }
}
