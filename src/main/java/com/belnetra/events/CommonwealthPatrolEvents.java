/*
 * Counts end-of-tick passes per server level and, on every 9000th pass, sends a patrol after the
 * first player in that level's list whose Commonwealth reputation is -250 or lower. The patrol is
 * placed on a ring around that player at surface height and holds iron golems, one banner-bearing
 * villager and blue-collared wolves. The number of golems and wolves grows as reputation falls.
 * The weakly keyed timers map is the only shared state.
 */
package com.belnetra.events;

import java.util.Map;
import java.util.WeakHashMap;

import com.belnetra.AI.CommonwealthBannerBearerFollowGoal;
import com.belnetra.AI.CommonwealthWolfAttackGoal;
import com.belnetra.AI.CommonwealthWolfFollowGoal;
import com.belnetra.reputation.ReputationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belnetra")
public class CommonwealthPatrolEvents {

    /**
     * Each server level keeps its own counter, so each loaded dimension checks its own players.
     */
    private static final Map<ServerLevel, Integer> timers = new WeakHashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {

        if (!(event.level instanceof ServerLevel level)) return;
        // Client levels and START phases return early, so each server level counts exactly one per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        // merge stores 1 on a level's first counted tick and adds 1 after that, so the check below
        // first passes on the 9000th tick.
        int timer = timers.merge(level, 1, Integer::sum);
        if (timer < 9000) return;

        // The break means at most one player per level gets a patrol per check, the earliest
        // qualifying one in list order.
        for (Player player : level.m_6907_()) {
            int rep = ReputationManager.getCommonwealth(player);

            if (rep <= -250) {
                spawnJusticePatrol(level, player, rep);
                break;
            }
        }

        // The reset runs whether or not a patrol spawned, so a level without low-reputation
        // players waits another 9000 ticks.
        timers.put(level, 0);
    }

    public static void spawnJusticePatrol(ServerLevel level, Player player, int rep) {

        // Example: if m_188500_ yields 0.25, the angle is π/2, cos is 0 and sin is 1, so the spot
        // lies distance blocks along +z from the player.
        double angle = level.f_46441_.m_188500_() * Math.PI * 2;
        double distance = 20 + level.f_46441_.m_188503_(13);

        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        // y is sampled once at the truncated x and z and then reused for every spawn, including
        // the offset ones.
        int y = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, 0, (int) z)
        ).m_123342_();

        int ironGolems = 0;
        int wolves = 1;

        // Each later test overwrites the earlier one. For example, rep -600 passes -250 and -500
        // but not -750, giving one golem and two wolves. A caller passing rep above -250 keeps the
        // defaults of no golem and one wolf.
        if (rep <= -250) {
            ironGolems = 0;
            wolves = 1;
        }
        if (rep <= -500) {
            ironGolems = 1;
            wolves = 2;
        }
        if (rep <= -750) {
            ironGolems = 2;
            wolves = 4;
        }

        // IRON GOLEM SQUAD =====
        for (int i = 0; i < ironGolems; i++) {

            IronGolem golem = new IronGolem(EntityType.f_20460_, level);
            golem.m_6027_(x + i, y, z + i);

            golem.m_6710_(player);

            level.m_7967_(golem);
        }

        //BANNER BEARER =====

        Villager bannerBearer = new Villager(EntityType.f_20492_, level);
        bannerBearer.m_6027_(x + 1, y, z + 1);

        bannerBearer.m_34375_(new VillagerData(
                VillagerType.f_35821_,
                VillagerProfession.f_35596_,
                1
        ));

        bannerBearer.m_8061_(EquipmentSlot.HEAD,
                new ItemStack(Items.f_42672_));

        bannerBearer.m_21530_();

        bannerBearer.f_21345_.m_25352_(1, new CommonwealthBannerBearerFollowGoal(bannerBearer, 1.1));

        level.m_7967_(bannerBearer);

        // WOLVES =====
        for (int i = 0; i < wolves; i++) {

            Wolf wolf = new Wolf(EntityType.f_20499_, level);
            // Wolves start 3 blocks further along both axes than the first golem, and each later
            // wolf steps 1 more.
            wolf.m_6027_(x + i + 3, y, z + i + 3);

            wolf.m_30397_(DyeColor.BLUE);

            // MeleeAttackGoal at 1 and the follow goal at 2 share f_21345_, while
            // CommonwealthWolfAttackGoal goes into f_21346_.
            wolf.f_21345_.m_25352_(1, new MeleeAttackGoal(wolf, 1.3, true));
            wolf.f_21346_.m_25352_(1, new CommonwealthWolfAttackGoal(wolf));
            wolf.f_21345_.m_25352_(2, new CommonwealthWolfFollowGoal(wolf, 1.2));

            level.m_7967_(wolf);
        }

        System.out.println("COMMONWEALTH: Justice patrol dispatched.");
    }
}
