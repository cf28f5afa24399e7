/*
 * Registers the /reputation command tree. With no arguments, it reads the sender's Commonwealth
 * and Illager Horde values from ReputationManager and their rank names from the REPUTATION
 * capability, then sends a single message in which each number carries a band prefix from
 * reputationColor. The set branch is gated by requires(m_6761_(2)), unlike bare /reputation. It
 * writes a value between -1000 and 1000 directly into the capability and echoes it with the same
 * prefix.
 */
package com.belnetra.commands;

import com.belnetra.reputation.ReputationCapabilities;
import com.belnetra.reputation.ReputationManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ReputationCommand {

    /**
     * Maps a value to one of five prefixes by testing bands in order: at least 750, at least 250,
     * at most -750, at most -250, then the neutral prefix. The order matters because 800 also
     * passes the second test and -800 the fourth. For example, 300 gets the second prefix, -250
     * the fourth, and both 249 and -249 the last.
     */
    private static String reputationColor(int value) {
        if (value >= 750)  return "\u00a7a";
        if (value >= 250)  return "\u00a72";
        if (value <= -750) return "\u00a7c";
        if (value <= -250) return "\u00a74";
        return "\u00a77";
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("reputation")

                        // /reputation -> view your rep
                        .executes(context -> {
                            Player player = context.getSource().m_81375_();

                            int comRep = ReputationManager.getCommonwealth(player);
                            int illagerRep = ReputationManager.getIllagerHorde(player);

                            // The capability is looked up separately for each rank, and both ranks
                            // fall back to Unknown when it is absent, while the numbers above come
                            // from ReputationManager instead.
                            String comRank = player.getCapability(ReputationCapabilities.REPUTATION)
                                    .map(data -> data.getCommonwealthRank())
                                    .orElse("Unknown");

                            String illagerRank = player.getCapability(ReputationCapabilities.REPUTATION)
                                    .map(data -> data.getIllagerRank())
                                    .orElse("Unknown");

                            // The text block takes six values in order: color, value and rank for
                            // the Commonwealth, then the same three for the horde; closing the
                            // quotes on the last line avoids a trailing newline.
                            context.getSource().m_288197_(() ->
                                    Component.m_237113_(
                                            """
                                            \u00a76Lady Justice Standing:

                                            \u00a7aCommonwealth of Villagers: %s%d
                                            \u00a76Rank: \u00a7e%s

                                            \u00a75Illager Horde: %s%d
                                            \u00a76Rank: \u00a7e%s""".formatted(
                                                    reputationColor(comRep), comRep, comRank,
                                                    reputationColor(illagerRep), illagerRep, illagerRank
                                            )
                                    ),
                                    false
                            );
                            return 1;
                        })

                        // ---- SET SUBCOMMAND ----
                        .then(Commands.m_82127_("set")
                                .requires(source -> source.m_6761_(2))

                                // /reputation set commonwealth <amount>
                                .then(Commands.m_82127_("commonwealth")
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(-1000, 1000))
                                                .executes(context -> {
                                                    Player player = context.getSource().m_81375_();
                                                    // The amount argument is declared with
                                                    // IntegerArgumentType.integer(-1000, 1000), so
                                                    // Brigadier rejects a value such as 1500 during
                                                    // parsing, before this code runs.
                                                    int value = IntegerArgumentType.getInteger(context, "amount");

                                                    // Because of ifPresent, a player without the
                                                    // capability gets no change, but the success message
                                                    // below is still sent.
                                                    player.getCapability(ReputationCapabilities.REPUTATION)
                                                            .ifPresent(cap -> cap.setCommonwealthReputation(value));

                                                    context.getSource().m_288197_(() ->
                                                                    Component.m_237113_(
                                                                            "\u00a7aCommonwealth reputation set to " +
                                                                                    reputationColor(value) + value
                                                                    ),
                                                            false
                                                    );
                                                    return 1;
                                                })
                                        )
                                )

                                // /reputation set illagers <amount>
                                .then(Commands.m_82127_("illagers")
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(-1000, 1000))
                                                .executes(context -> {
                                                    Player player = context.getSource().m_81375_();
                                                    int value = IntegerArgumentType.getInteger(context, "amount");

                                                    // This works like the Commonwealth branch, except
                                                    // the value is passed to setIllagerHordeReputation.
                                                    player.getCapability(ReputationCapabilities.REPUTATION)
                                                            .ifPresent(cap -> cap.setIllagerHordeReputation(value));

                                                    context.getSource().m_288197_(() ->
                                                                    Component.m_237113_(
                                                                            "\u00a75Illager Horde reputation set to " +
                                                                                    reputationColor(value) + value
                                                                    ),
                                                            false
                                                    );
                                                    return 1;
                                                })
                                        )
                                )
                        )
        );
    }
}
