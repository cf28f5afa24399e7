// Stand-in for Minecraft 1.20.1's path navigation: keeps where it was last sent; not the game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    /** The entity it was last sent to, or null. */
    public Entity entity;
    /** The point it was last sent to, or null. */
    public double[] point;
    public double speed;

    /** moveTo an entity */
    public boolean m_5624_(Entity entity, double speed) {
        this.entity = entity;
        this.point = null;
        this.speed = speed;
        // Always true; the game gives false when it finds no path.
        return true;
    }

    /** moveTo a point */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.entity = null;
        this.point = new double[] {x, y, z};
        this.speed = speed;
        return true;
    }

    /** stop */
    public void m_26573_() {
        entity = null;
        point = null;
    }
}
