/*
 * After a zombie villager converts, looks up the player whose UUID ZombieVillagerCureEvents stored
 * on it under "BelneTraCurer" and adds 200 Commonwealth reputation to that player. A conversion
 * without the key, or with no matching ServerPlayer, gives nothing.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class ZombieVillagerConversionEvents {

    @SubscribeEvent
    public static void onConversion(LivingConversionEvent.Post event) {

        if (!(event.getEntity() instanceof ZombieVillager zombieVillager)) {
            return;
        }

        // The key is checked before it is read, so a zombie villager that was never given one is
        // skipped.
        if (!zombieVillager.getPersistentData().m_128403_("BelneTraCurer")) {
            return;
        }

        UUID playerUUID = zombieVillager.getPersistentData().m_128342_("BelneTraCurer");

        ServerPlayer player = zombieVillager.m_9236_().m_7654_().m_6846_().m_11259_(playerUUID);

        // The method ends here when no ServerPlayer matches the stored UUID.
        if (player == null) return;

        // 200 moves a player from -300 (Criminal) to -100 (Neutral); the clamp keeps the result at
        // no more than 1000.
        ReputationManager.changeCommonwealth(player, 200);
        System.out.println("COMMONWEALTH REP: +200 (Zombie Villager Cured)");
    }
}
