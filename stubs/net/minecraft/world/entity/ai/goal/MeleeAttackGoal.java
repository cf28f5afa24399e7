// Stand-in for Minecraft 1.20.1's melee attack goal; not the game.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;

    public MeleeAttackGoal(Mob mob, double speed, boolean followEvenIfNotSeen) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        // Any target will do; the game also needs it alive and reachable.
        return mob.m_5448_() != null;
    }
}
