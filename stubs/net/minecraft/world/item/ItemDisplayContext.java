// Stand-in for Minecraft 1.20.1's item display contexts; not the game.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    HEAD
}
