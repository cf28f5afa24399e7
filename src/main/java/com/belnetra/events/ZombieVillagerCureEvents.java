/*
 * Runs on each player interaction with a zombie villager. When the held item matches, it writes
 * the player's UUID into the zombie villager's persistent data, and ZombieVillagerConversionEvents
 * reads that UUID after conversion to reward the player.
 */
package com.belnetra.events;

import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Records the interacting player's UUID on the zombie villager when they hold a golden apple, for
 * use at conversion.
 */
@Mod.EventBusSubscriber(modid = "belnetra")
public class ZombieVillagerCureEvents {

    @SubscribeEvent
    public static void onZombieVillagerInteract(PlayerInteractEvent.EntityInteract event) {

        if (!(event.getTarget() instanceof ZombieVillager zombieVillager)) return;

        Player player = event.getEntity();

        if (player.m_21205_().m_150930_(Items.f_42436_)) {
            // Each matching interaction overwrites the same key, so the last player to interact
            // while holding the item is the one rewarded.
            zombieVillager.getPersistentData().m_128362_("BelneTraCurer", player.m_20148_());
            System.out.println("LADY JUSTICE: Cure started by " + player.m_7755_().getString());
        }
    }
}
