/*
 * Drives the mod's wolf and banner-bearer goals and the iron golem's banner render layer by hand,
 * with no game loop. Each test places entities on the surface a given number of blocks east and
 * builds the goal. It calls the goal's methods in turn and checks the target or the navigation
 * entity and speed afterwards. Reputation is changed between calls, and the attack goal's answers
 * follow it. The render test calls the first golem layer once and inspects what the item renderer
 * last received.
 */
package com.belnetra;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnetra.AI.CommonwealthBannerBearerFollowGoal;
import com.belnetra.AI.CommonwealthWolfAttackGoal;
import com.belnetra.AI.CommonwealthWolfFollowGoal;
import com.belnetra.entities.CommonwealthWolf;
import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.Items;

/** Jobs 24 to 27: the Commonwealth's wolves and banner bearer, and the golem's banner layer. */
class GoalAndRenderJobsTest extends ModTestBase {

    @Test
    void wolvesAttackACriminalWhileTheReputationStaysLow() {
        // The wolf stands 20 blocks from the player, on the edge of the search range.
        Wolf wolf = spawn(new Wolf(EntityType.f_20499_, level), 20);
        CommonwealthWolfAttackGoal goal = new CommonwealthWolfAttackGoal(wolf);
        // -249 is one above -250, so m_8036_ must still refuse.
        setRep(-249, 0);
        assertFalse(goal.m_8036_());

        setRep(-250, 0);
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        assertSame(player, wolf.m_5448_());
        assertTrue(goal.m_8045_());

        // Raising the value to -249 after the goal started makes m_8045_ false, and m_8041_ then
        // clears the wolf's target.
        setRep(-249, 0);
        assertFalse(goal.m_8045_());
        goal.m_8041_();
        assertNull(wolf.m_5448_());
    }

    @Test
    void wolvesPickTheClosestCriminalWithinTwentyBlocksUntilItIsGone() {
        // At 21 blocks the first player is out of reach even at -1000, so m_8036_ starts false.
        Wolf wolf = spawn(new Wolf(EntityType.f_20499_, level), 21);
        CommonwealthWolfAttackGoal goal = new CommonwealthWolfAttackGoal(wolf);
        setRep(-1000, 0);
        assertFalse(goal.m_8036_());

        // The second player at x 10 has -250. Once the wolf moves to x 15, it is 5 blocks from
        // that player and 15 from the first. Both are within 20, and the nearer one must be
        // chosen.
        ServerPlayer nearer = joinAt(10, -250, 0);
        wolf.m_6027_(15, ServerLevel.SURFACE_Y, 0);
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        assertSame(nearer, wolf.m_5448_());
        // Marking the target removed ends the goal even though its reputation is unchanged.
        nearer.removed = true;
        assertFalse(goal.m_8045_());
    }

    @Test
    void wolvesFollowAnIronGolemFartherThanThreeBlocks() {
        // The wolf at 10 and the golem at 13.5 are 3.5 blocks apart, beyond three. So m_8037_
        // points navigation at the golem at the speed given to the constructor.
        Wolf wolf = spawn(new Wolf(EntityType.f_20499_, level), 10);
        IronGolem golem = spawn(new IronGolem(EntityType.f_20460_, level), 13.5);
        CommonwealthWolfFollowGoal goal = new CommonwealthWolfFollowGoal(wolf, 1.2);
        assertTrue(goal.m_8036_());
        goal.m_8037_();
        assertSame(golem, wolf.m_21573_().entity);
        assertEquals(1.2, wolf.m_21573_().speed);

        // After m_8041_, the golem moves to 12.5, 2.5 blocks away. m_8036_ still succeeds, but
        // m_8037_ leaves navigation without an entity.
        goal.m_8041_();
        golem.m_6027_(12.5, ServerLevel.SURFACE_Y, 0);
        assertTrue(goal.m_8036_());
        goal.m_8037_();
        assertNull(wolf.m_21573_().entity);
    }

    @Test
    void followersFindOnlyAGolemWithinTwentyBlocksAndLetGoOfARemovedOne() {
        // Both followers stand at 10 and the golem at 30.5, which is 20.5 blocks off and just past
        // the search range.
        Wolf wolf = spawn(new Wolf(EntityType.f_20499_, level), 10);
        Villager bearer = spawn(new Villager(EntityType.f_20492_, level), 10);
        IronGolem golem = spawn(new IronGolem(EntityType.f_20460_, level), 30.5);
        CommonwealthWolfFollowGoal wolfGoal = new CommonwealthWolfFollowGoal(wolf, 1.2);
        CommonwealthBannerBearerFollowGoal bearerGoal = new CommonwealthBannerBearerFollowGoal(bearer, 1.1);
        assertFalse(wolfGoal.m_8036_());
        assertFalse(bearerGoal.m_8036_());

        // At 30 the golem is exactly 20 blocks away and both goals accept it, so the limit is
        // inclusive.
        golem.m_6027_(30, ServerLevel.SURFACE_Y, 0);
        assertTrue(wolfGoal.m_8036_());
        assertTrue(bearerGoal.m_8036_());
        // Once the golem is removed, both goals must report through m_8045_ that they stop.
        golem.removed = true;
        assertFalse(wolfGoal.m_8045_());
        assertFalse(bearerGoal.m_8045_());
    }

    @Test
    void theBannerBearerFollowsAGolemFartherThanFourBlocksAndStopsWhenClose() {
        Villager bearer = spawn(new Villager(EntityType.f_20492_, level), 10);
        // The golem at 14.5 is 4.5 blocks from the bearer, beyond four.
        IronGolem golem = spawn(new IronGolem(EntityType.f_20460_, level), 14.5);
        CommonwealthBannerBearerFollowGoal goal = new CommonwealthBannerBearerFollowGoal(bearer, 1.1);
        assertTrue(goal.m_8036_());
        goal.m_8037_();
        assertSame(golem, bearer.m_21573_().entity);
        assertEquals(1.1, bearer.m_21573_().speed);

        // At 13.5 it is 3.5 blocks away, inside four, so the next m_8037_ clears navigation.
        golem.m_6027_(13.5, ServerLevel.SURFACE_Y, 0);
        goal.m_8037_();
        assertNull(bearer.m_21573_().entity);
    }

    @Test
    void preparedWolvesWearBlueAndTakeTheLeadersTarget() {
        // A wolf prepared for a leader that has no target gets the blue collar and no target.
        IronGolem leader = spawn(new IronGolem(EntityType.f_20460_, level), 5);
        Wolf idle = new Wolf(EntityType.f_20499_, level);
        CommonwealthWolf.prepareWolf(idle, leader);
        assertEquals(DyeColor.BLUE, idle.collarColor);
        assertNull(idle.m_5448_());

        // Once the leader targets the player, a wolf prepared afterwards copies that target.
        leader.m_6710_(player);
        Wolf wolf = new Wolf(EntityType.f_20499_, level);
        CommonwealthWolf.prepareWolf(wolf, leader);
        assertSame(player, wolf.m_5448_());
    }

    @Test
    void theGolemLayerRendersTheBannerOnTheHeadAndRestoresThePose() {
        // The starting pose is kept so the final check can show the layer undoes every change it
        // makes to the stack.
        PoseStack poseStack = new PoseStack();
        double[] before = poseStack.pose();
        game.golemRenderer().layers.get(0).m_6494_(poseStack, null, 15728880,
                new IronGolem(EntityType.f_20460_, level), 0, 0, 0, 0, 0, 0);
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        assertTrue(items.lastStack.m_150930_(Items.f_42672_));
        assertEquals(ItemDisplayContext.HEAD, items.lastContext);
        // The six pose values the item renderer last saw must match within 1e-6.
        assertArrayEquals(new double[] {0, 2.7, 0, 0.75, 0.75, 0.75}, items.lastPose, 1e-6);
        assertArrayEquals(before, poseStack.pose());
    }
}
