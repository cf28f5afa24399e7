// Stand-in for Minecraft 1.20.1's equipment slots; not the game.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    HEAD
}
