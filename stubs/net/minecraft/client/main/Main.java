// Stand-in for the game's launcher: loads the mod as Forge does, then runs the commands one player types.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    /** What the start made: the server, its one flat level, the player who joined and the golem renderer. */
    public record Game(MinecraftServer server, ServerLevel level, ServerPlayer player,
            IronGolemRenderer golemRenderer) {
    }

    /** Loads the mod as Forge does for a single-player game, starts the server and lets one player join. */
    public static Game load() throws ReflectiveOperationException {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
                mod.getConstructor().newInstance();
            }
            for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (!Arrays.asList(annotation.value()).contains(Dist.CLIENT)) continue;
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS)
                        .register(subscriber);
            }
        }
        modBus.post(new RegisterCapabilitiesEvent());
        IronGolemRenderer golemRenderer = new IronGolemRenderer();
        // Only the golem renderer is offered, where the game's event holds a renderer for every
        // entity type.
        modBus.post(new EntityRenderersEvent.AddLayers(Map.of(EntityType.f_20460_, golemRenderer)));

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));

        ServerPlayer player = new ServerPlayer(server, level, "Player");
        player.m_6027_(0, ServerLevel.SURFACE_Y, 0);
        player.permissionLevel = 4; // the single-player host, with cheats on
        server.m_6846_().join(player);
        return new Game(server, level, player, golemRenderer);
    }

    /** Each line of standard input is a command that the player types, with or without its '/'. */
    public static void main(String[] args) throws Exception {
        Game game = load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String command = line.strip().replaceFirst("^/", "");
            if (command.isEmpty()) continue;
            System.out.println("> /" + command);
            try {
                game.server().dispatcher.execute(command, new CommandSourceStack(game.player()));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
