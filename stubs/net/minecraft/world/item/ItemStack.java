// Stand-in for Minecraft 1.20.1's ItemStack; not the game.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    public CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getCount */
    public int m_41613_() {
        return count;
    }

    /** is */
    public boolean m_150930_(Item other) {
        // The empty stack holds null, not air, so it matches no item.
        return item == other;
    }

    /** setTag */
    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }
}
