// Stand-in for Minecraft 1.20.1's item renderer: draws nothing, keeps what it was last asked to draw; not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public ItemStack lastStack;
    public ItemDisplayContext lastContext;
    /** The pose it was asked to draw in, as PoseStack.pose() gives it. */
    public double[] lastPose;

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
            MultiBufferSource buffer, Level level, int seed) {
        lastStack = stack;
        lastContext = context;
        lastPose = poseStack.pose();
    }
}
