/*
 * Covers the reputation system end to end: command and render-layer registration at load, and the
 * player-only capability with its NBT round trip and copying on clone. It also covers the changes
 * that kills, trades and zombie-villager cures make, clamping to ±1000, rank bands and the chat
 * they trigger. Finally it covers the reputation command in its show and set forms. Most tests
 * start from the loaded player at 0 and 0, change values through setRep or posted events, and read
 * them back through rep(). Expected numbers sit in arrays indexed in step with their inputs.
 */
package com.belnetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.belnetra.client.render.CommonwealthGolemBannerLayer;
import com.belnetra.reputation.RepData;
import com.belnetra.reputation.ReputationCapabilities;
import com.belnetra.reputation.ReputationProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;

/** Jobs 1 to 10: loading, the reputation data, what changes it, and the commands that show and set it. */
class ReputationJobsTest extends ModTestBase {

    @Test
    void loadingRegistersBothCommandsAndTheGolemLayer() throws CommandSyntaxException {
        // Each command returns 1, so both are registered. The golem renderer carries exactly one
        // layer, the banner layer.
        assertEquals(1, run("reputation"));
        assertEquals(1, run("belnetra patrol illager"));
        assertEquals(1, game.golemRenderer().layers.size());
        assertInstanceOf(CommonwealthGolemBannerLayer.class, game.golemRenderer().layers.get(0));
        assertTrue(ReputationCapabilities.REPUTATION.isRegistered());
    }

    @Test
    void onlyPlayersGetTheCapabilityAndItSurvivesNbt() {
        assertTrue(player.getCapability(ReputationCapabilities.REPUTATION).isPresent());
        Villager villager = new Villager(EntityType.f_20492_, level);
        assertFalse(villager.getCapability(ReputationCapabilities.REPUTATION).isPresent());

        // -1200 survives the round trip unchanged, so neither the setters nor the NBT round trip
        // clamp.
        ReputationProvider saved = new ReputationProvider();
        saved.getData().setCommonwealthReputation(-1200);
        saved.getData().setIllagerHordeReputation(640);
        saved.getData().setWasCommonwealthHero(true);
        saved.getData().setWasEverEnemy(true);
        ReputationProvider loaded = new ReputationProvider();
        loaded.deserializeNBT(saved.serializeNBT());
        RepData data = loaded.getData();
        assertEquals(List.of(-1200, 640, true, true), List.of(data.getCommonwealthReputation(),
                data.getIllagerHordeReputation(), data.wasCommonwealthHero(), data.wasEverEnemy()));
    }

    @Test
    void aCloneCopiesAllFourValuesAfterADeathAndOnTheReturnFromTheEnd() {
        setRep(-300, 900);
        rep(player).setWasCommonwealthHero(true);
        rep(player).setWasEverEnemy(true);
        // The old player's capabilities are invalidated before the clone event, yet the copy must
        // still carry all four values.
        player.invalidateCaps();

        ServerPlayer respawned = new ServerPlayer(game.server(), level, "Player");
        // true marks a death clone. The second clone below passes false, the path taken on the
        // return from the End.
        post(new PlayerEvent.Clone(respawned, player, true));
        RepData copy = rep(respawned);
        assertEquals(List.of(-300, 900, true, true), List.of(copy.getCommonwealthReputation(),
                copy.getIllagerHordeReputation(), copy.wasCommonwealthHero(), copy.wasEverEnemy()));

        ServerPlayer returned = new ServerPlayer(game.server(), level, "Player");
        post(new PlayerEvent.Clone(returned, respawned, false));
        RepData kept = rep(returned);
        assertEquals(List.of(-300, 900, true, true), List.of(kept.getCommonwealthReputation(),
                kept.getIllagerHordeReputation(), kept.wasCommonwealthHero(), kept.wasEverEnemy()));
    }

    @Test
    void killsChangeBothReputations() {
        Villager baby = new Villager(EntityType.f_20492_, level);
        baby.baby = true;
        Pillager leader = new Pillager(EntityType.f_20513_, level);
        leader.m_33075_(true);
        List<LivingEntity> victims = List.of(new Villager(EntityType.f_20492_, level), baby,
                new Pillager(EntityType.f_20513_, level), leader, new Vindicator(EntityType.f_20493_, level),
                new Evoker(level), new Ravager(level), new IronGolem(EntityType.f_20460_, level));
        // Row i is the Commonwealth and Horde change for victim i. For example, the baby villager
        // costs 80 and gives 120, double the adult's 40 and 60.
        int[][] changes = {{-40, 60}, {-80, 120}, {40, -50}, {60, -70}, {60, -100}, {100, -250}, {50, -200},
                {-50, 100}};
        for (int i = 0; i < victims.size(); i++) {
            // Both values reset to 0 for each victim, so each change is measured alone.
            setRep(0, 0);
            kill(victims.get(i), player);
            assertEquals(changes[i][0], rep(player).getCommonwealthReputation(), "Commonwealth, victim " + i);
            assertEquals(changes[i][1], rep(player).getIllagerHordeReputation(), "Horde, victim " + i);
        }
    }

    @Test
    void aDeathNotCreditedToAPlayerChangesNothing() {
        Pillager pillager = new Pillager(EntityType.f_20513_, level);
        // A death with no killer, a golem killed by a pillager, and a wolf killed by the pillager
        // that hurt it all leave the player at 0 and 0.
        kill(new Villager(EntityType.f_20492_, level), null);
        kill(new IronGolem(EntityType.f_20460_, level), pillager);
        Wolf hurtByIllager = new Wolf(EntityType.f_20499_, level);
        hurtByIllager.m_6598_(pillager);
        kill(hurtByIllager, pillager);
        assertEquals(0, rep(player).getCommonwealthReputation());
        assertEquals(0, rep(player).getIllagerHordeReputation());
    }

    @Test
    void killingWhatAnIllagerLastHurtPleasesTheHorde() {
        Wolf wolf = new Wolf(EntityType.f_20499_, level);
        // A player's kill of a wolf last hurt by a pillager adds 5 Horde.
        wolf.m_6598_(new Pillager(EntityType.f_20513_, level));
        kill(wolf, player);
        assertEquals(5, rep(player).getIllagerHordeReputation());

        // A wolf last hurt by a ravager adds nothing, so the total stays 5.
        Wolf hurtByRavager = new Wolf(EntityType.f_20499_, level);
        hurtByRavager.m_6598_(new Ravager(level));
        kill(hurtByRavager, player);
        assertEquals(5, rep(player).getIllagerHordeReputation());
    }

    @Test
    void aTradeRaisesTheCommonwealthByOne() {
        post(new TradeWithVillagerEvent(player));
        assertEquals(1, rep(player).getCommonwealthReputation());
    }

    @Test
    void theLastPlayerToOfferAGoldenAppleIsRewardedForTheCure() {
        ServerPlayer other = joinAt(1, 0, 0);
        ZombieVillager zombie = spawn(new ZombieVillager(level), 2);
        // Only the player holds the item. The other's later empty-handed interaction must not
        // replace the recorded curer, so the cure pays 200 to the player alone.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42436_));
        post(new PlayerInteractEvent.EntityInteract(player, zombie));
        post(new PlayerInteractEvent.EntityInteract(other, zombie));
        post(new LivingConversionEvent.Post(zombie));
        assertEquals(200, rep(player).getCommonwealthReputation());
        assertEquals(0, rep(other).getCommonwealthReputation());
    }

    @Test
    void aCureWithoutARecordedOrOnlineCurerGivesNothing() {
        // An interaction without the item records no curer, so that conversion gives nothing.
        ZombieVillager untouched = spawn(new ZombieVillager(level), 2);
        post(new PlayerInteractEvent.EntityInteract(player, untouched));
        post(new LivingConversionEvent.Post(untouched));

        // Offline is built but never joined. It holds the item, but the cure finds no online curer
        // and pays nothing.
        ServerPlayer offline = new ServerPlayer(game.server(), level, "Offline");
        offline.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42436_));
        ZombieVillager cured = spawn(new ZombieVillager(level), 3);
        post(new PlayerInteractEvent.EntityInteract(offline, cured));
        post(new LivingConversionEvent.Post(cured));

        assertEquals(0, rep(player).getCommonwealthReputation());
        assertEquals(0, rep(offline).getCommonwealthReputation());
    }

    @Test
    void changesClampAtBothEnds() {
        // A pillager kill gives +40 and -50. 961 + 40 = 1001 and -951 − 50 = -1001, and both stop
        // at the bounds.
        setRep(961, -951);
        kill(new Pillager(EntityType.f_20513_, level), player);
        assertEquals(1000, rep(player).getCommonwealthReputation());
        assertEquals(-1000, rep(player).getIllagerHordeReputation());

        // A villager kill gives -40 and +60. -961 − 40 = -1001 and 941 + 60 = 1001, clamped
        // likewise.
        setRep(-961, 941);
        kill(new Villager(EntityType.f_20492_, level), player);
        assertEquals(-1000, rep(player).getCommonwealthReputation());
        assertEquals(1000, rep(player).getIllagerHordeReputation());
    }

    @Test
    void aPlayerWithoutTheCapabilityCountsAsNeutralAndIsLeftAsItWas() throws CommandSyntaxException {
        setRep(-1000, -1000);
        RepData data = rep(player);
        // With the capability gone, the command shows 0 with colour code 7 and the Unknown rank.
        // The villager interaction is not cancelled even though the old data says -1000, and the
        // trade leaves that data at -1000.
        player.invalidateCaps();
        run("reputation");
        String shown = player.chat.get(0);
        assertTrue(shown.contains("Villagers: \u00a770\n\u00a76Rank: \u00a7eUnknown"), shown);
        assertTrue(shown.contains("Horde: \u00a770\n\u00a76Rank: \u00a7eUnknown"), shown);
        Villager villager = spawn(new Villager(EntityType.f_20492_, level), 2);
        assertFalse(post(new PlayerInteractEvent.EntityInteract(player, villager)));
        post(new TradeWithVillagerEvent(player));
        assertEquals(-1000, data.getCommonwealthReputation());
    }

    @Test
    void crossingARankBoundaryTellsThePlayerTheNewRank() {
        // 249 plus one trade reaches 250 and enters Trusted Citizen. The second trade to 251 stays
        // in the band, so exactly one message appears.
        setRep(249, 200);
        post(new TradeWithVillagerEvent(player));
        post(new TradeWithVillagerEvent(player));
        assertEquals(List.of("\u00a7aThe Commonwealth recognizes your actions. Rank: Trusted Citizen"), player.chat);

        player.chat.clear();
        // A golem kill gives -50 and +100. 251 drops to 201 and back to Neutral, while 200 rises
        // to 300 and reaches Horde Ally, with one message each.
        kill(new IronGolem(EntityType.f_20460_, level), player);
        assertEquals(List.of("\u00a7aThe Commonwealth recognizes your actions. Rank: Neutral",
                "\u00a75The Illager Horde remembers your deeds. Rank: Horde Ally"), player.chat);
    }

    @Test
    void rankBandsLieAt250And750() {
        RepData data = new RepData();
        // Each pair straddles an edge. The bands are 750 and up, 250 to 749, -249 to 249, -749 to
        // -250, and -750 and below.
        int[] values = {750, 749, 250, 249, -249, -250, -749, -750};
        List<String> commonwealth = List.of("Hero of the Commonwealth", "Trusted Citizen", "Trusted Citizen",
                "Neutral", "Neutral", "Criminal", "Criminal", "Enemy of the Commonwealth");
        List<String> horde = List.of("Champion of the Horde", "Horde Ally", "Horde Ally", "Unknown", "Unknown",
                "Hunted", "Hunted", "Enemy of the Horde");
        for (int i = 0; i < values.length; i++) {
            data.setCommonwealthReputation(values[i]);
            data.setIllagerHordeReputation(values[i]);
            assertEquals(commonwealth.get(i), data.getCommonwealthRank(), "at " + values[i]);
            assertEquals(horde.get(i), data.getIllagerRank(), "at " + values[i]);
        }
    }

    @Test
    void reputationShowsBothValuesWithColoursAndRanks() throws CommandSyntaxException {
        // 800 shows with colour a and the top rank, and -300 shows with colour 4 and Hunted.
        setRep(800, -300);
        run("reputation");
        String shown = player.chat.get(0);
        assertTrue(shown.contains("Villagers: \u00a7a800\n\u00a76Rank: \u00a7eHero of the Commonwealth"), shown);
        assertTrue(shown.contains("Illager Horde: \u00a74-300\n\u00a76Rank: \u00a7eHunted"), shown);
    }

    @Test
    void setChangesTheValueWithinBoundsAndColoursItByBand() throws CommandSyntaxException {
        int[] values = {750, 749, 250, 249, -249, -250, -749, -750};
        // Colour codes follow the rank bands: a from 750, 2 for 250 to 749, 7 for -249 to 249, 4
        // for -749 to -250, c from -750.
        String[] colours = {"a", "2", "2", "7", "7", "4", "4", "c"};
        for (int i = 0; i < values.length; i++) {
            run("reputation set commonwealth " + values[i]);
            assertEquals(values[i], rep(player).getCommonwealthReputation());
            assertEquals("\u00a7aCommonwealth reputation set to \u00a7" + colours[i] + values[i],
                    player.chat.get(player.chat.size() - 1));
        }
        run("reputation set illagers -1000");
        assertEquals(-1000, rep(player).getIllagerHordeReputation());
        assertEquals("\u00a75Illager Horde reputation set to \u00a7c-1000", player.chat.get(player.chat.size() - 1));

        // A joined second player is refused set with a CommandSyntaxException and keeps 0, but can
        // still run the plain reputation command.
        ServerPlayer ordinary = joinAt(1, 0, 0);
        assertThrows(CommandSyntaxException.class, () -> runAs(ordinary, "reputation set commonwealth 1000"));
        assertEquals(0, rep(ordinary).getCommonwealthReputation());
        assertEquals(1, runAs(ordinary, "reputation"));
    }

    @Test
    void setRefusesAValueOutOfRange() throws CommandSyntaxException {
        // 1000 is accepted, while ±1001 is refused for both kinds and leaves 1000 and 0 in place.
        run("reputation set illagers 1000");
        assertThrows(CommandSyntaxException.class, () -> run("reputation set illagers 1001"));
        assertThrows(CommandSyntaxException.class, () -> run("reputation set illagers -1001"));
        assertThrows(CommandSyntaxException.class, () -> run("reputation set commonwealth -1001"));
        assertThrows(CommandSyntaxException.class, () -> run("reputation set commonwealth 1001"));
        assertEquals(1000, rep(player).getIllagerHordeReputation());
        assertEquals(0, rep(player).getCommonwealthReputation());
    }
}
