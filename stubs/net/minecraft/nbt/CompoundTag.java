// Stand-in for Minecraft 1.20.1's NBT compound, held in memory; not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** getInt: 0 when missing */
    public int m_128451_(String key) {
        // Only ints count here; the game's reads any number, booleans too.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** getBoolean: false when missing */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    /** putString */
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /** put */
    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    /** get */
    public Tag m_128423_(String key) {
        return values.get(key) instanceof Tag value ? value : null;
    }

    /** putUUID */
    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }
}
