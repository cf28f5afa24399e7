// Stand-in for Minecraft 1.20.1's list of online players; not the game.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** A player joins: it is online and stands in its level. */
    public void join(ServerPlayer player) {
        players.add(player);
        player.m_284548_().m_7967_(player);
    }

    /** getPlayer: null when not online */
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(id)) return player;
        }
        return null;
    }
}
