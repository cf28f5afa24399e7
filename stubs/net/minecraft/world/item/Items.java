// Stand-in for Minecraft 1.20.1's item registry: the items the mod names; not the game.
package net.minecraft.world.item;

public class Items {
    /** iron axe */
    public static final Item f_42386_ = new Item("iron_axe");
    /** golden apple */
    public static final Item f_42436_ = new Item("golden_apple");
    /** white banner, the base of the ominous banner */
    public static final Item f_42660_ = new Item("white_banner");
    /** the coloured banner the mod gives the Commonwealth */
    public static final Item f_42672_ = new Item("commonwealth_banner");
    /** crossbow */
    public static final Item f_42717_ = new Item("crossbow");
}
