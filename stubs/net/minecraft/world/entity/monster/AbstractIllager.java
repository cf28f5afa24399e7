// Stand-in for Minecraft 1.20.1's AbstractIllager; not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class AbstractIllager extends Raider {
    public AbstractIllager(Level level) {
        super(level);
    }
}
