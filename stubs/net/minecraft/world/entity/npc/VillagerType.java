// Stand-in for Minecraft 1.20.1's villager types; not the game.
package net.minecraft.world.entity.npc;

public class VillagerType {
    /** plains */
    public static final VillagerType f_35821_ = new VillagerType();
}
