// Stand-in for Minecraft 1.20.1's ServerLevel: a flat world; not the game.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    /** The surface height of every column. */
    public static final int SURFACE_Y = 64;

    public ServerLevel(MinecraftServer server) {
        super(server, false);
    }

    /** getHeightmapPos */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // Ignores the type; the game reads the column's heightmap.
        return new BlockPos(pos.x(), SURFACE_Y, pos.z());
    }
}
