// Stand-in for Minecraft 1.20.1's advancement progress; not the game.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> awarded = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) {
        this.criteria = criteria;
    }

    /** Marks one criterion; returns whether it was new. */
    public boolean award(String criterion) {
        return criteria.contains(criterion) && awarded.add(criterion);
    }

    /** isDone */
    public boolean m_8193_() {
        // No criteria: true, unlike the game.
        return awarded.containsAll(criteria);
    }
}
