// Stand-in for Minecraft 1.20.1's dye colours; not the game.
package net.minecraft.world.item;

public enum DyeColor {
    BLUE
}
