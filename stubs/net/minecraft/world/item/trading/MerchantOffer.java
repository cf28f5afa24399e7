// Stand-in for Minecraft 1.20.1's trade offer; not the game.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    public int specialPriceDiff;

    public MerchantOffer(ItemStack baseCostA) {
        this.baseCostA = baseCostA;
    }

    /** getBaseCostA */
    public ItemStack m_45352_() {
        return baseCostA;
    }

    /** addToSpecialPriceDiff */
    public void m_45353_(int add) {
        specialPriceDiff += add;
    }
}
