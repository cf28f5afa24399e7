// Stand-in for Minecraft 1.20.1's iron golem model; not the game.
package net.minecraft.client.model;

public class IronGolemModel<T> {
}
