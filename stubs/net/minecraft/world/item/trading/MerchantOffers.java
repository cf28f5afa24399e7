// Stand-in for Minecraft 1.20.1's list of trade offers; not the game.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
