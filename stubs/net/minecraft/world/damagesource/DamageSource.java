// Stand-in for Minecraft 1.20.1's DamageSource; not the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    /** getEntity: the entity credited with the damage, or null */
    public Entity m_7639_() {
        return entity;
    }
}
