// Stand-in for Minecraft 1.20.1's per-player advancements; not the game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    /** getOrStartProgress */
    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.m_138325_().keySet()));
    }

    /** award */
    public boolean m_135988_(Advancement advancement, String criterion) {
        // Only marks the criterion; Minecraft's also grants rewards once complete.
        return m_135996_(advancement).award(criterion);
    }
}
