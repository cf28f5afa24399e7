// Stand-in for Minecraft 1.20.1's Wolf; not the game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Wolf extends Mob {
    /**
     * This is a plain field, not the game's synced entity data.
     */
    public DyeColor collarColor;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(level);
    }

    /** setCollarColor */
    public void m_30397_(DyeColor color) {
        this.collarColor = color;
    }
}
