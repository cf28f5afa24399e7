/*
 * Provides static methods for reading and changing a player's reputation through the REPUTATION
 * capability. A change compares the rank string before and after the clamped update and messages
 * the player only when the rank differs. Reads fall back to 0 when the capability is absent, which
 * lands in the Neutral and Unknown bands.
 */
package com.belnetra.reputation;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ReputationManager {

    public static void changeCommonwealth(Player player, int amount) {

        // If the player has no capability, the lambda never runs, so there is no change, no
        // message and no log line.
        player.getCapability(ReputationCapabilities.REPUTATION).ifPresent(data -> {

            String oldRank = data.getCommonwealthRank();

            data.changeCommonwealthReputation(amount);

            String newRank = data.getCommonwealthRank();

            // For example, 240 plus 20 gives 260 and moves Neutral to Trusted Citizen, so the
            // message is sent; 260 plus 20 stays Trusted Citizen and sends nothing. The same text
            // is used for rises and falls.
            if (!oldRank.equals(newRank)) {
                player.m_213846_(Component.m_237113_(
                        "\u00A7aThe Commonwealth recognizes your actions. Rank: " + newRank
                ));
            }

            System.out.println("COMMONWEALTH REP CHANGED BY: " + amount);
        });
    }

    public static void changeIllagerHorde(Player player, int amount) {

        // This mirrors changeCommonwealth but prints no log line.
        player.getCapability(ReputationCapabilities.REPUTATION).ifPresent(data -> {

            String oldRank = data.getIllagerRank();

            data.changeIllagerHordeReputation(amount);

            String newRank = data.getIllagerRank();

            if (!oldRank.equals(newRank)) {
                player.m_213846_(Component.m_237113_(
                        "\u00A75The Illager Horde remembers your deeds. Rank: " + newRank
                ));
            }
        });
    }

    public static int getCommonwealth(Player player) {
        return player.getCapability(ReputationCapabilities.REPUTATION)
                .map(RepData::getCommonwealthReputation)
                .orElse(0);
    }

    public static int getIllagerHorde(Player player) {
        return player.getCapability(ReputationCapabilities.REPUTATION)
                .map(RepData::getIllagerHordeReputation)
                .orElse(0);
    }
}
