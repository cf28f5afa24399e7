/*
 * Makes a wolf target the nearest player within 20 blocks whose Commonwealth reputation from
 * ReputationManager is -250 or lower. m_8036_ picks that player, m_8056_ and m_8037_ pass it to
 * the wolf through m_6710_, m_8045_ keeps going only while the player is not m_213877_ and still
 * at or below -250, and m_8041_ clears both the wolf's target and the field.
 */
package com.belnetra.AI;

import com.belnetra.reputation.ReputationManager;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;

public class CommonwealthWolfAttackGoal extends Goal {
    private final Wolf wolf;
    private Player target;

    public CommonwealthWolfAttackGoal(Wolf wolf) {
        this.wolf = wolf;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Pick the closest player in range with a low enough Commonwealth reputation
        target = null;
        double bestDist = Double.MAX_VALUE;

        for (Player player : wolf.m_9236_().m_6907_()) {
            double dist = wolf.m_20270_(player);
            if (dist > 20.0) continue;

            int rep = ReputationManager.getCommonwealth(player);
            // With players at 12 and 8 blocks holding -300 and -400, the one at 8 wins; a player
            // at 5 blocks with -249 is skipped because only -250 and below qualify.
            if (rep <= -250 && dist < bestDist) {
                bestDist = dist;
                target = player;
            }
        }

        return target != null;
    }

    @Override
    public boolean m_8045_() {
        if (target == null) return false;
        if (target.m_213877_()) return false;

        int rep = ReputationManager.getCommonwealth(target);
        return rep <= -250;
    }

    @Override
    public void m_8056_() {
        // Assign wolf's target ONCE when goal begins
        wolf.m_6710_(target);
    }

    @Override
    public void m_8037_() {
        if (target == null) return;

        // Keep wolf focused on its target
        wolf.m_6710_(target);
    }

    @Override
    public void m_8041_() {
        wolf.m_6710_(null);
        target = null;
    }
}
