package com.belnetra.entities;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.DyeColor;

public class CommonwealthWolf {

    /**
     * The wolf copies the leader's target only once, at call time; later target changes on the
     * leader do not carry over.
     */
    public static void prepareWolf(Wolf wolf, IronGolem leader) {

        // Blue collar marks the wolf as Commonwealth
        wolf.m_30397_(DyeColor.BLUE);

        // Same target as Iron Golem
        if (leader.m_5448_() != null) {
            wolf.m_6710_(leader.m_5448_());
        }
    }

}
