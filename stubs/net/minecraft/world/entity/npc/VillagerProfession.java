// Stand-in for Minecraft 1.20.1's villager professions; not the game.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    /** none */
    public static final VillagerProfession f_35596_ = new VillagerProfession();
}
