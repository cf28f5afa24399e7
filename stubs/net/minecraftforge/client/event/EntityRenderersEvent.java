// Stand-in for Forge 47's renderer events (mod-bus events); not Forge.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    /** Hands out the renderers that the host made, by entity type. */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, RenderLayerParent<?, ?>> renderers;

        public AddLayers(Map<EntityType<?>, RenderLayerParent<?, ?>> renderers) {
            this.renderers = renderers;
        }

        public RenderLayerParent<?, ?> getRenderer(EntityType<?> type) {
            return renderers.get(type);
        }
    }
}
