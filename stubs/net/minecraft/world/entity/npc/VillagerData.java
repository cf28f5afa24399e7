// Stand-in for Minecraft 1.20.1's villager data; not the game.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerType type, VillagerProfession profession, int level) {
}
