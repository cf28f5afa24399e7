// Stand-in for Minecraft 1.20.1's Advancement: its criteria; not the game.
package net.minecraft.advancements;

import java.util.Map;

import com.google.gson.JsonElement;

public class Advancement {
    private final Map<String, JsonElement> criteria;

    public Advancement(Map<String, JsonElement> criteria) {
        this.criteria = criteria;
    }

    /** getCriteria */
    public Map<String, JsonElement> m_138325_() {
        return criteria;
    }
}
