// Stand-in for Minecraft 1.20.1's entity types; not the game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.npc.Villager;

public final class EntityType<T extends Entity> {
    /**
     * These are bare identity markers, unlike the game's types: no factory, size or id.
     */
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>();
    public static final EntityType<Villager> f_20492_ = new EntityType<>();
    public static final EntityType<Vindicator> f_20493_ = new EntityType<>();
    public static final EntityType<Wolf> f_20499_ = new EntityType<>();
    public static final EntityType<Pillager> f_20513_ = new EntityType<>();
}
