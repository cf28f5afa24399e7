// Stand-in for Minecraft 1.20.1's Player; not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    /** The chat lines this player was shown, in order. */
    public final List<String> chat = new ArrayList<>();

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    /** getName */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** sendSystemMessage: shows the text to this player as a chat line. */
    public void m_213846_(Component message) {
        chat.add(message.getString());
        System.out.println("[" + name + "'s chat] " + message.getString());
    }
}
