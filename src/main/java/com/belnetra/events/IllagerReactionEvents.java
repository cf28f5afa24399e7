/*
 * Keeps illagers off players whose Illager Horde reputation is 250 or more, in two ways. A target
 * change that picks such a player has its new target replaced with null. A periodic tick check on
 * the server also drops an existing player target of that kind, catching any target set without
 * going through the first handler.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class IllagerReactionEvents {

    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {

        if (!(event.getEntity() instanceof AbstractIllager)) return;

        LivingEntity target = event.getNewTarget();

        // Null or non-player targets return here and are left unchanged.
        if (!(target instanceof Player player)) return;

        int rep = ReputationManager.getIllagerHorde(player);

        //Hero of the Horde
        if (rep >= 250) {
            event.setNewTarget(null); // Ignore them
        }
    }

    @SubscribeEvent
    public static void onIllagerTick(LivingEvent.LivingTickEvent event) {

        if (!(event.getEntity() instanceof AbstractIllager illager)) return;

        // The tick check is skipped whenever m_5776_ is true for the illager's level.
        if (illager.m_9236_().m_5776_()) return;

        // It only runs when f_19797_ is a multiple of 5, so a protected player can stay targeted
        // for up to four ticks between checks.
        if (illager.f_19797_ % 5 != 0) return;

        LivingEntity target = illager.m_5448_();
        if (!(target instanceof Player player)) return;

        int rep = ReputationManager.getIllagerHorde(player);

        //Hero of the Horde check
        if (rep >= 250) {
            illager.m_6710_(null);
            illager.m_6598_(null);
        }
    }


}
