// Stand-in for Minecraft 1.20.1's namespaced id; not the game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
}
