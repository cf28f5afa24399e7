/*
 * When a living entity dies and the damage source yields a Player, adjusts that player's two
 * reputations by victim type. Killing a villager costs Commonwealth reputation and gains Illager
 * Horde reputation, while killing a pillager, vindicator, evoker or ravager does the reverse. Each
 * change goes through ReputationManager, which clamps the score and may send a rank message.
 */
package com.belnetra.reputation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class ReputationEvents {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {

        Entity killer = event.getSource().m_7639_();
        // Deaths with no killer, or with a killer that is not a player, change nothing.
        if (!(killer instanceof Player player)) return;

        // VILLAGER KILLED
        if (event.getEntity() instanceof Villager villager) {

            // Killing a villager lowers Commonwealth and raises Illager reputation; for a baby
            // villager both amounts are doubled (80/120 rather than 40/60).
            int commonwealthLoss = villager.m_6162_() ? 80 : 40;
            // For an adult villager this gives Commonwealth -40 and Illager +60.
            int illagerGain = villager.m_6162_() ? 120 : 60;

            // The Commonwealth change runs before the Illager change, so when both cross a rank
            // boundary the Commonwealth message comes first.
            ReputationManager.changeCommonwealth(player, -commonwealthLoss);
            ReputationManager.changeIllagerHorde(player, illagerGain);

            System.out.println(
                    "Villager killed: Commonwealth -" + commonwealthLoss + " | Illager +" + illagerGain
            );
        }

        // PILLAGER KILLED
        else if (event.getEntity() instanceof Pillager pillager) {

            int commonwealthGain = 40;
            int illagerLoss = 50;

            // Raid bonus
            if (pillager.m_33067_()) {
                // These values replace the defaults rather than adding to them, so a raid kill
                // gives +60/-70, not +100/-120.
                commonwealthGain = 60;
                illagerLoss = 70;
            }

            ReputationManager.changeCommonwealth(player, commonwealthGain);
            ReputationManager.changeIllagerHorde(player, -illagerLoss);

            System.out.println(
                    "Pillager killed: Commonwealth +" + commonwealthGain + " | Illager -" + illagerLoss
            );
        }

        // VINDICATOR
        else if (event.getEntity() instanceof Vindicator) {

            // Only the villager and pillager branches log; this branch and the two below apply
            // fixed amounts without printing.
            ReputationManager.changeCommonwealth(player, 60);
            ReputationManager.changeIllagerHorde(player, -100);
        }

        // EVOKER
        else if (event.getEntity() instanceof Evoker) {

            ReputationManager.changeCommonwealth(player, 100);
            // This is the largest Illager penalty here: from 0 the player drops to -250, straight
            // into the Hunted rank.
            ReputationManager.changeIllagerHorde(player, -250);
        }

        // RAVAGER
        else if (event.getEntity() instanceof Ravager) {

            ReputationManager.changeCommonwealth(player, 50);
            ReputationManager.changeIllagerHorde(player, -200);
        }
    }
}
