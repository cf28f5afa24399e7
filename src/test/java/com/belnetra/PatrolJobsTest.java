/*
 * Tests the two patrol commands, the direct patrol spawners and the periodic patrol timer by
 * counting and inspecting the entities each leaves in the level. Tests that spawn more than once
 * first clear every non-player entity, so all() sees only the latest patrol. The timer tests drive
 * the mod with level tick events. tickUntilAPatrol first runs the count up to a patrol, so the
 * later 9000-tick stretches start from a known point. goals() turns a goal selector into priority
 * and class-name strings for comparison.
 */
package com.belnetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;

import com.belnetra.events.CommonwealthPatrolEvents;
import com.belnetra.events.IllagerPatrolEvents;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;

/** Jobs 11 to 14: the patrol commands and the periodic patrols. */
class PatrolJobsTest extends ModTestBase {

    @Test
    void illagerPatrolCommandSummonsACaptainThreePillagersAndAVindicator() throws CommandSyntaxException {
        // The first Pillager found must pass m_33067_, and exactly one of the four does.
        run("belnetra patrol illager");
        List<Pillager> pillagers = all(Pillager.class);
        assertEquals(4, pillagers.size());
        Pillager captain = pillagers.get(0);
        assertTrue(captain.m_33067_());
        assertEquals(1, pillagers.stream().filter(Pillager::m_33067_).count());
        ItemStack banner = captain.m_6844_(EquipmentSlot.HEAD);
        assertTrue(banner.m_150930_(Items.f_42660_));
        CompoundTag blockEntity = (CompoundTag) banner.tag.m_128423_("BlockEntityTag");
        // The captain's head banner must carry seven patterns in its block entity tag.
        assertEquals(7, ((ListTag) blockEntity.m_128423_("Patterns")).size());
        pillagers.forEach(pillager -> assertTrue(pillager.m_21205_().m_150930_(Items.f_42717_)));
        Vindicator vindicator = all(Vindicator.class).get(0);
        assertTrue(vindicator.m_21205_().m_150930_(Items.f_42386_));
        // A patrol from the command starts with no target.
        all(AbstractIllager.class).forEach(illager -> assertNull(illager.m_5448_()));
    }

    @Test
    void illagerPatrolsTargetThePlayerOnlyAtMinus500() {
        // -499 is one above -500, so this patrol spawns without a target.
        setRep(0, -499);
        IllagerPatrolEvents.spawnPatrol(level, player);
        all(AbstractIllager.class).forEach(illager -> assertNull(illager.m_5448_()));

        // Clearing the non-players keeps the first patrol out of the second count of 5.
        level.entities.removeIf(entity -> !(entity instanceof Player));
        setRep(0, -500);
        IllagerPatrolEvents.spawnPatrol(level, player);
        assertEquals(5, all(AbstractIllager.class).size());
        all(AbstractIllager.class).forEach(illager -> assertSame(player, illager.m_5448_()));
    }

    @Test
    void commonwealthPatrolCommandSummonsAFullJusticePatrol() throws CommandSyntaxException {
        // A second player at x 1 is refused the command with a CommandSyntaxException. Afterwards
        // the level holds only the two players, so a refused command spawns nothing.
        ServerPlayer ordinary = joinAt(1, -1000, -1000);
        assertThrows(CommandSyntaxException.class, () -> runAs(ordinary, "belnetra patrol commonwealth"));
        assertEquals(List.of(player, ordinary), level.entities);

        run("belnetra patrol commonwealth");
        List<IronGolem> golems = all(IronGolem.class);
        // The command's patrol has two golems and four wolves, the same counts as the -750 row
        // below, and each golem targets the player who ran it.
        assertEquals(2, golems.size());
        golems.forEach(golem -> assertSame(player, golem.m_5448_()));

        Villager bearer = all(Villager.class).get(0);
        assertTrue(bearer.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42672_));
        assertTrue(bearer.persistenceRequired);
        assertEquals(new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35596_, 1), bearer.villagerData);
        // goals() lists priority and simple class name, so the bearer must hold only the follow
        // goal at priority 1.
        assertEquals(List.of("1 CommonwealthBannerBearerFollowGoal"), goals(bearer.f_21345_));

        List<Wolf> wolves = all(Wolf.class);
        assertEquals(4, wolves.size());
        for (Wolf wolf : wolves) {
            assertEquals(DyeColor.BLUE, wolf.collarColor);
            assertEquals(List.of("1 MeleeAttackGoal", "2 CommonwealthWolfFollowGoal"), goals(wolf.f_21345_));
            assertEquals(List.of("1 CommonwealthWolfAttackGoal"), goals(wolf.f_21346_));
            // Entry 1 is the follow goal at priority 2, as checked above. With the patrol's golems
            // present, it starts and sets navigation speed 1.2.
            Goal follow = wolf.f_21345_.goals.get(1).goal();
            assertTrue(follow.m_8036_());
            follow.m_8037_();
            assertEquals(1.2, wolf.m_21573_().speed);
        }
    }

    @Test
    void patrolsLandOnTheSurfaceOnTheirRingsAroundThePlayer() {
        // 200 rounds sample the random placement. Each round clears the level, so the captain and
        // get(0) come from that round's patrols.
        for (int i = 0; i < 200; i++) {
            level.entities.removeIf(entity -> !(entity instanceof Player));
            IllagerPatrolEvents.spawnPatrol(level, player);
            CommonwealthPatrolEvents.spawnJusticePatrol(level, player, -1000);
            // The captain must land 32 to 48 blocks out and the first golem 20 to 32 blocks out,
            // both exactly at surface height.
            assertRing(all(Pillager.class).stream().filter(Pillager::m_33067_).findFirst().orElseThrow(), 32, 48);
            assertRing(all(IronGolem.class).get(0), 20, 32);
        }
    }

    @Test
    void justicePatrolsGrowAtMinus500AndMinus750() {
        // Each row is reputation, expected golems, expected wolves. -499 and -749 sit one step
        // short of the -500 and -750 steps: 0 and 1 becomes 1 and 2, then 2 and 4.
        int[][] sizes = {{-499, 0, 1}, {-500, 1, 2}, {-749, 1, 2}, {-750, 2, 4}};
        for (int[] size : sizes) {
            level.entities.removeIf(entity -> !(entity instanceof Player));
            CommonwealthPatrolEvents.spawnJusticePatrol(level, player, size[0]);
            assertEquals(size[1], all(IronGolem.class).size(), "golems at " + size[0]);
            assertEquals(size[2], all(Wolf.class).size(), "wolves at " + size[0]);
        }
    }

    @Test
    void everyNineThousandEndTicksACriminalGetsAJusticePatrol() {
        // -250 counts as criminal. Ticking to the first patrol lines up the mod's count before the
        // measured stretches.
        setRep(-250, 0);
        tickUntilAPatrol();
        level.entities.removeIf(entity -> !(entity instanceof Player));

        // At -249 a full 9000 ticks brings nothing.
        setRep(-249, 0);
        tick(9000);
        assertEquals(List.of(player), level.entities);

        // The -249 stretch used a whole 9000-tick period with no patrol, so the next one is due on
        // the 9000th tick after it. 8999 ticks leave only the player, and one more brings 1 golem,
        // 2 wolves and 1 bearer.
        setRep(-500, 0);
        tick(8999);
        assertEquals(List.of(player), level.entities);
        tick(1);
        assertEquals(1, all(IronGolem.class).size());
        assertEquals(2, all(Wolf.class).size());
        assertEquals(1, all(Villager.class).size());
    }

    @Test
    void everyNineThousandEndTicksAHordeEnemyGetsAnIllagerPatrol() {
        setRep(0, -500);
        tickUntilAPatrol();
        level.entities.removeIf(entity -> !(entity instanceof Player));

        // The same timing holds for the horde: 9000 ticks at -499 pass empty. Then the patrol of 5
        // arrives on tick 9000 of the next stretch, and every member targets the player.
        setRep(0, -499);
        tick(9000);
        assertEquals(List.of(player), level.entities);

        setRep(0, -500);
        tick(8999);
        assertEquals(List.of(player), level.entities);
        tick(1);
        assertEquals(5, all(AbstractIllager.class).size());
        all(AbstractIllager.class).forEach(illager -> assertSame(player, illager.m_5448_()));
    }

    @Test
    void eachDimensionCountsItsOwnTicksSoPlayersInTheFirstGetPatrols() {
        // Both reputations qualify, so both patrol kinds are due together.
        setRep(-250, -500);
        tickUntilAPatrol();
        level.entities.removeIf(entity -> !(entity instanceof Player));
        List<ServerLevel> dimensions = List.of(level, new ServerLevel(game.server()), new ServerLevel(game.server()));
        // Three levels each get 9000 END ticks, and both patrols must still reach the first level.
        // So ticks from the two new levels must not upset the first level's count.
        for (int i = 0; i < 9000; i++) {
            dimensions.forEach(dimension -> post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, dimension)));
        }
        assertEquals(1, all(Villager.class).size());
        assertEquals(5, all(AbstractIllager.class).size());
    }

    /**
     * Each step posts START then END for the main level.
     */
    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
    }

    /** Ticks until a patrol arrives, so that the mod's count starts again from there. */
    private void tickUntilAPatrol() {
        for (int i = 0; i < 9000; i++) {
            tick(1);
            // Any entity besides the player means a patrol spawned.
            if (level.entities.size() > 1) return;
        }
        fail("no patrol within 9000 ticks");
    }

    private void assertRing(Entity entity, double nearest, double farthest) {
        // The float from m_20270_ must lie between the bounds, both included, and m_20186_ must
        // equal the surface height.
        float distance = player.m_20270_(entity);
        assertTrue(distance >= nearest && distance <= farthest, "at " + distance);
        assertEquals(ServerLevel.SURFACE_Y, entity.m_20186_());
    }

    private static List<String> goals(GoalSelector selector) {
        // Entries come out in the order selector.goals streams them, and the expected lists follow
        // that order.
        return selector.goals.stream()
                .map(entry -> entry.priority() + " " + entry.goal().getClass().getSimpleName()).toList();
    }
}
