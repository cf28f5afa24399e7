/*
 * Render layer that draws an item stack above an iron golem every time the layer renders, without
 * checking anything about the golem. It pushes the pose, lifts it by 2.7 units, scales it to three
 * quarters, draws a new stack through the client's item renderer in the HEAD display context using
 * the golem's packed light and level, and then pops the pose.
 */
package com.belnetra.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CommonwealthGolemBannerLayer
        extends RenderLayer<IronGolem, IronGolemModel<IronGolem>> {

    public CommonwealthGolemBannerLayer(
            RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> parent
    ) {
        super(parent);
    }

    @Override
    public void m_6494_(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            IronGolem golem,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {

        // This push must stay paired with the pop at the end, or the translate and scale would
        // carry over into layers drawn after this one.
        poseStack.m_85836_();

        // Position: on the golem's head / shoulders
        poseStack.m_85837_(0.0, 2.7, 0.0);

        // Scale the item down
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);

        // Render the item on top of the golem
        Minecraft.m_91087_().m_91291_().m_269128_(
                new ItemStack(Items.f_42672_),
                ItemDisplayContext.HEAD,
                packedLight,
                OverlayTexture.f_118083_,
                poseStack,
                buffer,
                golem.m_9236_(),
                0
        );

        poseStack.m_85849_();
    }
}
