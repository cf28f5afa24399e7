package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class IllagerDetectionEvents {

    @SubscribeEvent
    public static void onIllagerTarget(LivingChangeTargetEvent event) {

        // Only illager targeting changes are logged; other mobs pass through untouched.
        if (!(event.getEntity() instanceof AbstractIllager)) return;

        if (!(event.getNewTarget() instanceof Player player)) return;

        int rep = ReputationManager.getIllagerHorde(player);

        // This handler only logs; it never changes the target.
        if (rep <= -100) {
            System.out.println("ILLAGER HORDE: Target detected.");
        }
    }
}
