/*
 * Tests how the mod's handlers change villagers, illagers, ravagers and iron golems around a
 * player with a given reputation. Each test spawns mobs on the surface a set number of blocks east
 * and sets reputations. It then posts interact events, or LivingTickEvents through tick(mob, n).
 * That helper writes the mob's tick counter first, so handlers that act only on some tick counts
 * can be reached directly. Results are read from chat, offer price differences, navigation points
 * and targets.
 */
package com.belnetra;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** Jobs 15 to 21: how villagers, illagers, ravagers and golems react to a player's reputation. */
class ReactionJobsTest extends ModTestBase {

    @Test
    void villagersRefuseAPlayerAtMinus100() {
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 2);
        setRep(-99, 0);
        // At -99 the interact event is not cancelled and no chat appears. At -100 it is cancelled
        // with a refusal message.
        assertFalse(post(new PlayerInteractEvent.EntityInteract(player, villager)));
        assertEquals(List.of(), player.chat);

        setRep(-100, 0);
        assertTrue(post(new PlayerInteractEvent.EntityInteract(player, villager)));
        assertEquals(List.of("The Commonwealth refuses to trade with you."), player.chat);
    }

    @Test
    void villagersTakeAThirdOffEachOfferForAPlayerAt750() {
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 2);
        // Offers priced at 10 and 2 items.
        MerchantOffer dear = new MerchantOffer(new ItemStack(Items.f_42436_, 10));
        MerchantOffer cheap = new MerchantOffer(new ItemStack(Items.f_42436_, 2));
        villager.m_6616_().addAll(List.of(dear, cheap));
        setRep(749, 0);
        post(new PlayerInteractEvent.EntityInteract(player, villager));
        // At 749 both price differences stay 0.
        assertEquals(List.of(0, 0), List.of(dear.specialPriceDiff, cheap.specialPriceDiff));

        setRep(750, 0);
        post(new PlayerInteractEvent.EntityInteract(player, villager));
        // At 750 the offer of 10 gets -3 and the offer of 2 gets -1.
        assertEquals(List.of(-3, -1), List.of(dear.specialPriceDiff, cheap.specialPriceDiff));
        // Chat holds exactly one line after both posts, so only the 750 interaction sends the
        // trust message.
        assertEquals(List.of("\u00a7aThe villagers trust you. Their prices are reduced."), player.chat);
    }

    @Test
    void villagersWalkAwayFromACriminal() {
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 4);
        setRep(-250, 0);
        tick(villager, 1);
        // The target mirrors the criminal through the villager: 2 × 4 − 0 = 8, at speed 1.15.
        assertArrayEquals(new double[] {8, ServerLevel.SURFACE_Y, 0}, villager.m_21573_().point);
        assertEquals(1.15, villager.m_21573_().speed);
    }

    @Test
    void villagersFleeOnlyTheNearestCriminalWithinTenBlocks() {
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 4);
        setRep(-249, 0);
        tick(villager, 1);
        // At -249 nothing is fled.
        assertNull(villager.m_21573_().point);

        // A criminal at 14.5 is 10.5 blocks from the villager, past ten, so it is ignored.
        joinAt(14.5, -1000, 0);
        tick(villager, 1);
        assertNull(villager.m_21573_().point);

        // With a criminal at 6 (2 blocks away) and the first player at 0 (4 away), the point is 2
        // × 4 − 6 = 2. So only the nearer one is fled.
        joinAt(6, -1000, 0);
        setRep(-1000, 0);
        tick(villager, 1);
        assertArrayEquals(new double[] {2, ServerLevel.SURFACE_Y, 0}, villager.m_21573_().point);
    }

    @Test
    void illagersLeaveHordeAlliesAlone() {
        Pillager pillager = spawn(new Pillager(EntityType.f_20513_, level), 5);
        // At Horde 249, one short of 250, the pillager keeps the player after both calls.
        setRep(0, 249);
        pillager.m_6710_(player);
        pillager.m_6598_(player);
        assertSame(player, pillager.m_5448_());

        setRep(0, 250);
        // At 250, tick count 6 leaves the target, but 5 clears it along with m_21188_. So the
        // check only runs on some tick counts, and 5 is one of them.
        tick(pillager, 6);
        assertSame(player, pillager.m_5448_());
        tick(pillager, 5);
        assertNull(pillager.m_5448_());
        assertNull(pillager.m_21188_());

        // A new pillager rejects an allied player at once, with no tick needed.
        Pillager other = spawn(new Pillager(EntityType.f_20513_, level), 6);
        other.m_6710_(player);
        assertNull(other.m_5448_());
    }

    @Test
    void illagersTargetingAHordeEnemyAreLogged() {
        Pillager pillager = spawn(new Pillager(EntityType.f_20513_, level), 5);
        setRep(0, -99);
        // -99 and -100 bracket the logging threshold.
        assertFalse(output(() -> pillager.m_6710_(player)).contains("ILLAGER HORDE: Target detected."));
        setRep(0, -100);
        assertTrue(output(() -> pillager.m_6710_(player)).contains("ILLAGER HORDE: Target detected."));
    }

    @Test
    void ravagersHuntHordeEnemiesEveryTenTicks() {
        // The ravager at 15 takes the player at -250 on tick 10, and drops it on the same tick
        // count at -249.
        Ravager ravager = spawn(new Ravager(level), 15);
        setRep(0, -250);
        tick(ravager, 10);
        assertSame(player, ravager.m_5448_());

        setRep(0, -249);
        tick(ravager, 10);
        assertNull(ravager.m_5448_());
    }

    @Test
    void ravagersKeepOtherTargetsAndLookTwentyBlocksOutOnTheirTick() {
        // The ravager at 21 is past twenty blocks from the player, so on tick 10 it keeps the
        // villager it already targets.
        Ravager ravager = spawn(new Ravager(level), 21);
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 25);
        setRep(0, -1000);
        ravager.m_6710_(villager);
        tick(ravager, 10);
        assertSame(villager, ravager.m_5448_());

        // At 20 the player is in range. Tick 11 changes nothing, but tick 20 switches to the
        // player, so the search runs on tick counts such as 10 and 20 only.
        ravager.m_6027_(20, ServerLevel.SURFACE_Y, 0);
        tick(ravager, 11);
        assertSame(villager, ravager.m_5448_());
        tick(ravager, 20);
        assertSame(player, ravager.m_5448_());
    }

    @Test
    void ironGolemsHuntCommonwealthEnemies() {
        // A golem 10 blocks away takes a player at -500 on tick 1 and drops it at -499 on tick 2.
        IronGolem golem = spawn(new IronGolem(EntityType.f_20460_, level), 10);
        setRep(-500, 0);
        tick(golem, 1);
        assertSame(player, golem.m_5448_());

        setRep(-499, 0);
        tick(golem, 2);
        assertNull(golem.m_5448_());
    }

    @Test
    void ironGolemsKeepOtherTargetsAndLookSixteenBlocksOut() {
        // At 17 blocks the player is beyond sixteen, so the golem keeps its villager target.
        IronGolem golem = spawn(new IronGolem(EntityType.f_20460_, level), 17);
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 20);
        setRep(-1000, 0);
        golem.m_6710_(villager);
        tick(golem, 1);
        assertSame(villager, golem.m_5448_());

        // After the golem moves to 16, the player at 12 is 4 blocks away, and the first player is
        // exactly 16 away. The nearer one is taken on tick 2.
        ServerPlayer nearer = joinAt(12, -1000, 0);
        golem.m_6027_(16, ServerLevel.SURFACE_Y, 0);
        tick(golem, 2);
        assertSame(nearer, golem.m_5448_());
    }

    private static void tick(Mob mob, int tickCount) {
        // The counter is written before the post so the handler reads the chosen value.
        mob.f_19797_ = tickCount;
        post(new LivingEvent.LivingTickEvent(mob));
    }
}
