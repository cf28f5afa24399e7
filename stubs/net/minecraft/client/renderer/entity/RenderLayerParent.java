// Stand-in for Minecraft 1.20.1's render layer parent; not the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M> {
}
