// Stand-in for Minecraft 1.20.1's ZombieVillager; not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Mob {
    public ZombieVillager(Level level) {
        super(level);
    }
}
