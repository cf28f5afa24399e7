// Stand-in for Minecraft 1.20.1's Level: holds the entities added to it; not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    /** random */
    public final RandomSource f_46441_ = new RandomSource();
    /** Every entity added to the level, players too. */
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final boolean clientSide;

    protected Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.clientSide = clientSide;
    }

    /** players */
    public List<Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /** isClientSide */
    public boolean m_5776_() {
        return clientSide;
    }

    /** getEntitiesOfClass: those of the class, not removed, standing in the box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_()
                    && box.contains(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        // Always true, even for a repeat; the game refuses a UUID it already holds.
        return entities.add(entity);
    }

    /** getServer */
    public MinecraftServer m_7654_() {
        return server;
    }
}
