/*
 * When a ServerPlayer is the source of a villager's death, this looks up the first_blood
 * advancement and awards the first key of its criteria map.
 */
package com.belnetra.events;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class SpecialAdvancementEvents {

    @SubscribeEvent
    public static void onVillagerKilled(LivingDeathEvent event) {

        if (!(event.getEntity() instanceof Villager)) return;

        // Kills by mobs, by non-server players or with no source return here.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;

        grant(player, "reputation/first_blood");
    }

    private static void grant(ServerPlayer player, String id) {

        Advancement adv = player.f_8924_
                .m_129889_()
                .m_136041_(new ResourceLocation("belnetra", id));

        if (adv == null) {
            System.out.println("LADY JUSTICE: Missing advancement " + id);
            return;
        }

        // No progress check comes first, so every villager kill calls the award again. An
        // advancement with no criteria makes next() throw.
        player.m_8960_().m_135988_(adv,
                adv.m_138325_().keySet().iterator().next());

        System.out.println("LADY JUSTICE: Awarded " + id);
    }
}
