/*
 * Raises a player's Illager Horde reputation by 5 when that player is the source of an entity's
 * death and m_21188_ on the dead entity returns an illager, whatever kind of entity died.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class IllagerReputationEvents {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {

        LivingEntity dead = event.getEntity();

        // Any source that is not a player, including null, returns before reputation changes.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // The victim was last hurt by an Illager
        if (dead.m_21188_() instanceof AbstractIllager) {
            ReputationManager.changeIllagerHorde(player, 5);
            System.out.println("ILLAGER REP: +5 (Protected an Illager)");
        }
    }
}
