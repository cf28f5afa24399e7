/*
 * Keeps a wolf near an iron golem within 20 blocks, pathing to it only when more than 3 blocks
 * away and clearing the wolf's target on each m_8037_ call. The golem field links the methods:
 * m_8036_ fills it, m_8045_ holds while it is non-null and not m_213877_, and m_8041_ empties it
 * and stops navigation.
 */
package com.belnetra.AI;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;

public class CommonwealthWolfFollowGoal extends Goal {
    private final Wolf wolf;
    private IronGolem golem;
    private final double speed;

    public CommonwealthWolfFollowGoal(Wolf wolf, double speed) {
        this.wolf = wolf;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // A held golem that is not m_213877_ blocks a new search, while a removed one may be
        // replaced by the next golem found.
        if (golem != null && !golem.m_213877_()) return false;

        List<IronGolem> golems = wolf.m_9236_().m_45976_(
                IronGolem.class,
                wolf.m_20191_().m_82400_(20.0)
        );

        for (IronGolem g : golems) {
            golem = g;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return golem != null && !golem.m_213877_();
    }

    @Override
    public void m_8037_() {
        if (golem == null) return;

        if (wolf.m_20270_(golem) > 3.0F) {
            wolf.m_21573_().m_5624_(golem, speed);
        }
        wolf.m_6710_(null); // stay calm
    }

    @Override
    public void m_8041_() {
        golem = null;
        wolf.m_21573_().m_26573_();
    }
}
