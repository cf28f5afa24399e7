/*
 * Counts end-of-tick passes per server level in a map kept apart from the Commonwealth one. On
 * every 9000th pass, it spawns a patrol near the first player in the level's list whose Illager
 * Horde reputation is -500 or lower. spawnPatrol picks a point on a ring around that player and
 * puts it at surface height. It then spawns a captain that holds a crossbow-slot item and wears a
 * banner built from NBT patterns, three pillagers scattered around the captain, and one
 * vindicator.
 */
package com.belnetra.events;

import java.util.Map;
import java.util.WeakHashMap;

import com.belnetra.reputation.ReputationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class IllagerPatrolEvents {

    /**
     * These counters are separate from the Commonwealth ones, and likewise kept per level.
     */
    private static final Map<ServerLevel, Integer> timers = new WeakHashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {

        if (!(event.level instanceof ServerLevel level)) return;
        if (event.phase != TickEvent.Phase.END) return;

        int timer = timers.merge(level, 1, Integer::sum);
        // As in the Commonwealth handler, merge starts a level at 1, so the spawn check first runs
        // on its 9000th end tick.
        if (timer < 9000) return;

        for (Player player : level.m_6907_()) {

            int rep = ReputationManager.getIllagerHorde(player);

            if (rep <= -500) {
                spawnPatrol(level, player);
                break;
            }
        }

        // The counter restarts even when no player qualified, so checks stay 9000 ticks apart.
        timers.put(level, 0);
    }

    public static void spawnPatrol(ServerLevel level, Player player) {

        double angle = level.f_46441_.m_188500_() * Math.PI * 2;
        // The base distance is 32, farther out than the Commonwealth patrol's 20, plus whatever
        // m_188503_(17) returns.
        double distance = 32 + level.f_46441_.m_188503_(17);

        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        int y = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, 0, (int) z)
        ).m_123342_();

        // Reputation is read again here rather than passed in. On the tick path it is already -500
        // or lower, so all three checks below hand the player to m_6710_; any other caller with a
        // higher reputation gets a patrol that is not aimed at the player.
        int rep = ReputationManager.getIllagerHorde(player);

        //Captain carrying the ominous banner
        Pillager captain = new Pillager(EntityType.f_20513_, level);
        captain.m_6027_(x, y, z);

        captain.m_8061_(EquipmentSlot.MAINHAND,
                new ItemStack(Items.f_42717_));

        captain.m_8061_(EquipmentSlot.HEAD,
                createOminousBanner());
        captain.m_33075_(true);

        if (rep <= -500) {
            captain.m_6710_(player);
        }

        level.m_7967_(captain);

        //Basic Pillagers
        for (int i = 0; i < 3; i++) {

            Pillager pillager = new Pillager(EntityType.f_20513_, level);

            // Example: if m_188503_(7) returns 0, the offset is -3, and if it returns 6, the
            // offset is +3. Each axis is drawn separately, while y stays the height sampled at the
            // patrol's centre.
            pillager.m_6027_(
                    x + level.f_46441_.m_188503_(7) - 3,
                    y,
                    z + level.f_46441_.m_188503_(7) - 3
            );

            pillager.m_8061_(EquipmentSlot.MAINHAND,
                    new ItemStack(Items.f_42717_));

            if (rep <= -500) {
                pillager.m_6710_(player);
            }

            level.m_7967_(pillager);
        }

        //Vindicator
        Vindicator vindicator = new Vindicator(EntityType.f_20493_, level);
        // The vindicator stands 3 blocks along both axes from the captain, at the same sampled
        // height.
        vindicator.m_6027_(x + 3, y, z + 3);

        vindicator.m_8061_(EquipmentSlot.MAINHAND,
                new ItemStack(Items.f_42386_));

        if (rep <= -500) {
            vindicator.m_6710_(player);
        }

        level.m_7967_(vindicator);

        System.out.println("ILLAGER HORDE: Patrol dispatched!");
    }

    /**
     * Builds a root CompoundTag holding BlockEntityTag, whose Patterns list gets seven entries.
     * The entries are appended in the order of the calls below, and banner layers stack in list
     * order.
     */
    private static ItemStack createOminousBanner() {

        ItemStack banner = new ItemStack(Items.f_42660_);

        CompoundTag blockEntityTag = new CompoundTag();
        ListTag patterns = new ListTag();

        addPattern(patterns, "mr", 9);
        addPattern(patterns, "bs", 8);
        addPattern(patterns, "cs", 7);
        addPattern(patterns, "ms", 15);
        addPattern(patterns, "mc", 8);
        addPattern(patterns, "hh", 8);
        addPattern(patterns, "bo", 7);

        blockEntityTag.m_128365_("Patterns", patterns);

        CompoundTag root = new CompoundTag();
        root.m_128365_("BlockEntityTag", blockEntityTag);

        banner.m_41751_(root);

        return banner;
    }

    /**
     * Appends one compound with a string Pattern key and an int Color key. Repeated colours are
     * kept as given.
     */
    private static void addPattern(ListTag list, String pattern, int color) {

        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Pattern", pattern);
        tag.m_128405_("Color", color);

        list.add(tag);
    }

}
