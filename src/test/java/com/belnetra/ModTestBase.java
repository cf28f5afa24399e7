/*
 * Gives each test a newly loaded game with its first player and level. It adds the shortcuts the
 * job tests share: reading and setting a player's two reputations through the capability, and
 * posting events on the Forge bus. It also runs commands as a chosen player, spawns entities and
 * extra players at a given x on the surface, and captures printed output. The job tests combine
 * these, usually setRep, then spawn or post, then rep or all, to check results.
 */
package com.belnetra;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.belnetra.reputation.RepData;
import com.belnetra.reputation.ReputationCapabilities;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;

/** Loads the mod through the start, as the game does, before each test. */
abstract class ModTestBase {
    Main.Game game;
    ServerPlayer player;
    ServerLevel level;

    /**
     * Runs before each test, so every test works on the game, player and level from a fresh
     * Main.load call.
     */
    @BeforeEach
    void load() throws ReflectiveOperationException {
        game = Main.load();
        player = game.player();
        level = game.level();
    }

    static RepData rep(Player player) {
        // Returns null when the player has no reputation capability, so setRep would then fail
        // with a NullPointerException.
        return player.getCapability(ReputationCapabilities.REPUTATION).orElse(null);
    }

    void setRep(int commonwealth, int horde) {
        rep(player).setCommonwealthReputation(commonwealth);
        rep(player).setIllagerHordeReputation(horde);
    }

    /**
     * Returns the bus's result, which the tests read as whether the event was cancelled.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    int run(String command) throws CommandSyntaxException {
        return runAs(player, command);
    }

    int runAs(ServerPlayer who, String command) throws CommandSyntaxException {
        // The given player is the command source. A refused or malformed command surfaces as
        // CommandSyntaxException, and the int returned is the command's result.
        return game.server().dispatcher.execute(command, new CommandSourceStack(who));
    }

    /** Another player joins, x blocks east of the first, with the reputation given. */
    ServerPlayer joinAt(double x, int commonwealth, int horde) {
        ServerPlayer other = new ServerPlayer(game.server(), level, "Other");
        other.m_6027_(x, ServerLevel.SURFACE_Y, 0);
        // The reputations are set after the join, on the capability the joined player carries.
        game.server().m_6846_().join(other);
        rep(other).setCommonwealthReputation(commonwealth);
        rep(other).setIllagerHordeReputation(horde);
        return other;
    }

    /** Puts the entity in the level, on the surface, x blocks east of the player. */
    <T extends Entity> T spawn(T entity, double x) {
        entity.m_6027_(x, ServerLevel.SURFACE_Y, 0);
        level.m_7967_(entity);
        return entity;
    }

    <T> List<T> all(Class<T> type) {
        // Keeps the level's entity order, so get(0) is the first match in that list.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static void kill(LivingEntity victim, Entity killer) {
        // A null killer gives a damage source with no entity, which is how deaths credited to
        // nobody are built.
        post(new LivingDeathEvent(victim, new DamageSource(killer)));
    }

    /** What the mod logs while the action runs. */
    static String output(Runnable action) {
        // System.out is swapped for a buffer only while the action runs. It is restored in
        // finally, so an action that throws still leaves the real stream in place.
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return out.toString();
    }
}
