// Stand-in for Minecraft 1.20.1's ServerPlayer; not the game.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    /** The operator level that the server grants: 0 for an ordinary player. */
    public int permissionLevel;
    private final ServerLevel serverLevel;
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
        this.serverLevel = level;
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return serverLevel;
    }

    /** getAdvancements */
    public PlayerAdvancements m_8960_() {
        return advancements;
    }
}
