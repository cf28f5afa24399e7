// Stand-in for Minecraft 1.20.1's advancement manager: reads advancement JSON from the classpath; not the game.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    /** getAdvancement: data/<namespace>/advancements/<path>.json, or null when there is none */
    public Advancement m_136041_(ResourceLocation id) {
        // Read lazily on first request; Minecraft loads all advancements when data packs reload.
        return loaded.computeIfAbsent(id, ServerAdvancementManager::read);
    }

    private static Advancement read(ResourceLocation id) {
        String file = "data/" + id.namespace() + "/advancements/" + id.path() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return null;
            Map<String, JsonElement> criteria = new LinkedHashMap<>();
            // Only criteria are kept; Minecraft also parses parent, display, rewards and
            // requirements.
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("criteria").entrySet()
                    .forEach(entry -> criteria.put(entry.getKey(), entry.getValue()));
            return new Advancement(criteria);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
