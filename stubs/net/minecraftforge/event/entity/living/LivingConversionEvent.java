// Stand-in for Forge 47's conversion events; not Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingConversionEvent extends LivingEvent {
    public LivingConversionEvent(LivingEntity entity) {
        super(entity);
    }

    /** Posted once the entity has converted; getEntity() is the entity that converts. */
    public static class Post extends LivingConversionEvent {
        public Post(LivingEntity entity) {
            super(entity);
        }
    }
}
