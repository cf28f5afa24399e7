/*
 * Hands the dispatcher from each command registration event to ReputationCommand and then
 * PatrolCommand, so both commands are registered on the same dispatcher in that order.
 */
package com.belnetra.events;

import com.belnetra.commands.PatrolCommand;
import com.belnetra.commands.ReputationCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class CommandEvents {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        ReputationCommand.register(event.getDispatcher());
        PatrolCommand.register(event.getDispatcher());
    }
}
