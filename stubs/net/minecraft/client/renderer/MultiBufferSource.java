// Stand-in for Minecraft 1.20.1's render buffers; nothing is drawn; not the game.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
