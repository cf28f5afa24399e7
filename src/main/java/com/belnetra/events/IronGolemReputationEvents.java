/*
 * When a player is the source of an iron golem's death, that player's Commonwealth reputation
 * changes by -50 and their Illager Horde reputation by 100.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class IronGolemReputationEvents {

    @SubscribeEvent
    public static void onIronGolemDeath(LivingDeathEvent event) {

        if (!(event.getEntity() instanceof IronGolem)) return;

        // Golem deaths from mobs or other non-player sources return here and change neither
        // reputation.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // Lose Commonwealth reputation
        ReputationManager.changeCommonwealth(player, -50);

        // Gain Illager respect
        ReputationManager.changeIllagerHorde(player, 100);

        System.out.println("Iron Golem killed: Commonwealth -50 | Illager +50");
    }
}
