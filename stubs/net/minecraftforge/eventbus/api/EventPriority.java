// Stand-in for Forge 47's listener priority; the stand-in's buses call listeners in order of registration; not Forge.
package net.minecraftforge.eventbus.api;

/**
 * Only NORMAL; Forge has five levels.
 */
public enum EventPriority {
    NORMAL
}
