// Stand-in for Minecraft 1.20.1's Villager; not the game.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    private final MerchantOffers offers = new MerchantOffers();
    public VillagerData villagerData;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(level);
    }

    /** setVillagerData */
    public void m_34375_(VillagerData data) {
        this.villagerData = data;
    }

    /** getOffers */
    public MerchantOffers m_6616_() {
        // Starts empty; the game fills it from the profession on first call.
        return offers;
    }
}
