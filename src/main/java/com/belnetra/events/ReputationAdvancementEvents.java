/*
 * Every 40 ticks of each server player, this reads both reputations and grants any of four
 * advancements whose thresholds are met. grant looks each advancement up by id on the server's
 * advancement list. It awards the first criterion unless the player's progress already reports
 * done.
 */
package com.belnetra.events;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class ReputationAdvancementEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (!(event.player instanceof ServerPlayer player)) return;

        // Checks run only when f_19797_ is a multiple of 40.
        if (player.f_19797_ % 40 != 0) return;

        int commonwealth = ReputationManager.getCommonwealth(player);
        int illager = ReputationManager.getIllagerHorde(player);

        // Devil's Advocate
        if (illager >= 1000) {
            grant(player, "reputation/devils_advocate");
        }

        // Ally of the Commonwealth
        if (commonwealth >= 1000) {
            grant(player, "reputation/ally_of_the_commonwealth");
        }

        // Lady Justice Herself
        if (commonwealth >= 750 && illager >= 750) {
            grant(player, "reputation/lady_justice_herself");
        }

        // No One Left to Judge
        if (commonwealth <= -1000 && illager <= -1000) {
            grant(player, "reputation/no_one_left_to_judge");
        }
    }

    private static void grant(ServerPlayer player, String id) {

        Advancement adv = player.f_8924_
                .m_129889_()
                .m_136041_(new ResourceLocation("belnetra", id));

        // A missing advancement is logged and skipped, and the log repeats on every later pass
        // that meets the threshold.
        if (adv == null) {
            System.out.println("LADY JUSTICE: Missing advancement " + id);
            return;
        }

        // Returning when progress is done keeps each pass from awarding again.
        if (player.m_8960_()
                .m_135996_(adv)
                .m_8193_()) return;

        // Only the first key of the criteria map is awarded, and iterator().next() throws if that
        // map is empty.
        String criterion = adv.m_138325_().keySet().iterator().next();

        player.m_8960_().m_135988_(adv, criterion);

        System.out.println("LADY JUSTICE: Awarded " + id);
    }

}
