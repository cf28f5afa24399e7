// Stand-in for Minecraft 1.20.1's Evoker; not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Evoker extends AbstractIllager {
    public Evoker(Level level) {
        super(level);
    }
}
