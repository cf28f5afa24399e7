// Stand-in for Minecraft 1.20.1's item registry: the items the mod names; not the game.
package net.minecraft.world.item;

public class Items {
    /** iron axe */
    public static final Item f_42386_ = new Item();
    /** golden apple */
    public static final Item f_42436_ = new Item();
    /** white banner, the base of the ominous banner */
    public static final Item f_42660_ = new Item();
    /** the coloured banner the mod gives the Commonwealth */
    public static final Item f_42672_ = new Item();
    /** crossbow */
    public static final Item f_42717_ = new Item();
}
