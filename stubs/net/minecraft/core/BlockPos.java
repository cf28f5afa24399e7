// Stand-in for Minecraft 1.20.1's BlockPos; not the game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    /** getY */
    public int m_123342_() {
        return y;
    }
}
