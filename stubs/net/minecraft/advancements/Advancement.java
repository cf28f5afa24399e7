// Stand-in for Minecraft 1.20.1's Advancement: its id and criteria; not the game.
package net.minecraft.advancements;

import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Map<String, JsonElement> criteria;

    public Advancement(ResourceLocation id, Map<String, JsonElement> criteria) {
        this.id = id;
        this.criteria = criteria;
    }

    /** getCriteria */
    public Map<String, JsonElement> m_138325_() {
        return criteria;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
