/*
 * Registers the /belnetra patrol illager and /belnetra patrol commonwealth commands under a single
 * requires(m_6761_(2)) check on the root literal. Each runs for the player returned by m_81375_:
 * the illager branch passes player.m_284548_() and the player to IllagerPatrolEvents.spawnPatrol,
 * and the commonwealth branch passes them to CommonwealthPatrolEvents.spawnJusticePatrol with a
 * fixed reputation. Both then send a feedback line and return 1.
 */
package com.belnetra.commands;

import com.belnetra.events.CommonwealthPatrolEvents;
import com.belnetra.events.IllagerPatrolEvents;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PatrolCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Because requires sits on the root literal, it gates every branch below /belnetra, so the
        // two patrol subcommands share one permission rule.
        dispatcher.register(
                Commands.m_82127_("belnetra")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("patrol")

                                        // Illager patrol command
                                        .then(
                                                Commands.m_82127_("illager")
                                                        .executes(ctx -> {
                                                            ServerPlayer player = ctx.getSource().m_81375_();

                                                            IllagerPatrolEvents.spawnPatrol(
                                                                    player.m_284548_(),
                                                                    player
                                                            );

                                                            ctx.getSource().m_288197_(
                                                                    () -> Component.m_237113_("\u00a75Illager patrol summoned."),
                                                                    false
                                                            );
                                                            // Brigadier takes this return value as the command
                                                            // result; 1 counts as one successful run.
                                                            return 1;
                                                        })
                                        )

                                        // Commonwealth patrol command
                                        .then(
                                                Commands.m_82127_("commonwealth")
                                                        .executes(ctx -> {
                                                            ServerPlayer player = ctx.getSource().m_81375_();

                                                            // The -1000 equals the lower bound of the amount
                                                            // argument in ReputationCommand and is passed in
                                                            // place of the player's actual Commonwealth value.
                                                            CommonwealthPatrolEvents.spawnJusticePatrol(
                                                                    player.m_284548_(),
                                                                    player,
                                                                    -1000    // forced reputation
                                                            );

                                                            ctx.getSource().m_288197_(
                                                                    () -> Component.m_237113_("\u00a7aCommonwealth patrol summoned."),
                                                                    false
                                                            );
                                                            return 1;
                                                        })
                                        )
                        )
        );
    }
}
