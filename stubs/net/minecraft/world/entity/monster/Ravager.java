// Stand-in for Minecraft 1.20.1's Ravager; not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Ravager extends Raider {
    public Ravager(Level level) {
        super(level);
    }
}
