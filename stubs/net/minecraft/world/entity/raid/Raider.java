// Stand-in for Minecraft 1.20.1's Raider, the patrolling monsters; not the game.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Raider extends Mob {
    private boolean patrolLeader;

    public Raider(Level level) {
        super(level);
    }

    /** setPatrolLeader */
    public void m_33075_(boolean leader) {
        this.patrolLeader = leader;
    }

    /** isPatrolLeader */
    public boolean m_33067_() {
        return patrolLeader;
    }
}
