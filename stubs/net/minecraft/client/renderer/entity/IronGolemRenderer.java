// Stand-in for Minecraft 1.20.1's iron golem renderer: keeps the layers added; not the game.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer implements RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> {
    public final List<RenderLayer<IronGolem, IronGolemModel<IronGolem>>> layers = new ArrayList<>();

    /** addLayer */
    public boolean m_115326_(RenderLayer<IronGolem, IronGolemModel<IronGolem>> layer) {
        return layers.add(layer);
    }
}
