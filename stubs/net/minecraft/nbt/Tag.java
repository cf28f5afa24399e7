// Stand-in for Minecraft 1.20.1's NBT tag; not the game.
package net.minecraft.nbt;

public interface Tag {
}
