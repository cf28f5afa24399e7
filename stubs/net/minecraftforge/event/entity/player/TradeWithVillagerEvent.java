// Stand-in for Forge 47's villager trade event; not Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/**
 * No offer or villager.
 */
public class TradeWithVillagerEvent extends PlayerEvent {
    public TradeWithVillagerEvent(Player player) {
        super(player);
    }
}
