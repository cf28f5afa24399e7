// Stand-in for Minecraft 1.20.1's Direction, named only as a capability side; not the game.
package net.minecraft.core;

public enum Direction {
}
