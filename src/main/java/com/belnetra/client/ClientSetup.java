/*
 * On the client, when entity render layers are being added, fetches the IronGolemRenderer for this
 * entity type and attaches a CommonwealthGolemBannerLayer to it, so the layer is drawn for
 * whatever golem that renderer draws.
 */
package com.belnetra.client;

import com.belnetra.BelneTra;
import com.belnetra.client.render.CommonwealthGolemBannerLayer;

import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BelneTra.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    @SubscribeEvent
    public static void onEntityRenderers(EntityRenderersEvent.AddLayers event) {

        // Add the banner layer to the iron golem renderer
        IronGolemRenderer renderer =
                (IronGolemRenderer) event.getRenderer(EntityType.f_20460_);

        // This relies on the cast above succeeding; a renderer of any other class would throw
        // ClassCastException before reaching this line.
        renderer.m_115326_(
                new CommonwealthGolemBannerLayer(renderer)
        );
    }
}
