/*
 * Lets a villager latch onto an iron golem within 20 blocks and trail it. m_8036_ stores the first
 * golem found, m_8037_ paths toward it while more than 4 blocks away and otherwise stops
 * navigation, m_8045_ holds while the golem is non-null and m_213877_ is false, and m_8041_ clears
 * the field and halts movement.
 */
package com.belnetra.AI;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;

public class CommonwealthBannerBearerFollowGoal extends Goal {
    private final Villager villager;
    private IronGolem golem;
    private final double speed;

    public CommonwealthBannerBearerFollowGoal(Villager villager, double speed) {
        this.villager = villager;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // While a golem is held, no new search runs; only m_8041_ resetting the field to null
        // allows another pick.
        if (golem != null) return false;
        List<IronGolem> nearby = villager.m_9236_().m_45976_(
                IronGolem.class,
                villager.m_20191_().m_82400_(20.0)
        );

        for (IronGolem g : nearby) {
            golem = g; // assign first nearby golem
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

        double distance = villager.m_20270_(golem);
        // With the 4.0 threshold, a villager 6 blocks away re-paths on each call, while at 3
        // blocks its path is stopped.
        if (distance > 4.0) {
            villager.m_21573_().m_5624_(golem, speed);
        } else {
            villager.m_21573_().m_26573_(); // stay close
        }
    }

    @Override
    public void m_8041_() {
        golem = null;
        villager.m_21573_().m_26573_();
    }
}
