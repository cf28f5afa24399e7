/*
 * Checks the mod's reputation advancements. Each test sets the player's two reputations and then
 * either posts an END-phase player tick with a chosen tick count or posts a death event. It then
 * reads which of five advancements the player has completed. done() asks the server's advancement
 * list about each name under the belnetra reputation path and keeps the completed ones in a fixed
 * alphabetical order, so the expected lists compare in that order. tick() also captures what the
 * mod prints, so award and missing-advancement messages can be checked.
 */
package com.belnetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.TickEvent;

/** Jobs 22 and 23: the advancements that the mod awards. */
class AdvancementJobsTest extends ModTestBase {

    @Test
    void hordeReputationOf1000AwardsDevilsAdvocateOnce() {
        // Horde 1000 with Commonwealth 0 should award devils_advocate alone, on tick count 40.
        setRep(0, 1000);
        String first = tick(40);
        assertEquals(List.of("devils_advocate"), done());
        assertTrue(first.contains("LADY JUSTICE: Awarded reputation/devils_advocate"), first);
        String second = tick(80);
        // A second check at tick 80 must neither award again nor report a missing advancement, so
        // the award is given once.
        assertFalse(second.contains("Awarded") || second.contains("Missing advancement"), second);
    }

    @Test
    void eachReputationAdvancementWaitsForItsThresholdsAndTheFortiethTick() {
        setRep(1000, 1000);
        // Tick 41 with both values at 1000 awards nothing, so the check only runs on tick counts
        // like 40, not 41.
        tick(41);
        // Each pair sits one step short on one side: 749 or 999 is too low for the positive
        // awards, and -999 is too high for the negative one.
        setRep(749, 999);
        tick(40);
        setRep(999, 749);
        tick(40);
        setRep(-1000, -999);
        tick(40);
        setRep(-999, -1000);
        tick(40);
        assertEquals(List.of(), done());

        setRep(750, 750);
        tick(40);
        assertEquals(List.of("lady_justice_herself"), done());
        // Commonwealth 1000 with Horde -1000 adds ally_of_the_commonwealth, and
        // lady_justice_herself stays earned.
        setRep(1000, -1000);
        tick(40);
        assertEquals(List.of("ally_of_the_commonwealth", "lady_justice_herself"), done());
        setRep(-1000, -1000);
        tick(40);
        assertEquals(List.of("ally_of_the_commonwealth", "lady_justice_herself", "no_one_left_to_judge"), done());
    }

    @Test
    void killingAVillagerAwardsFirstBlood() {
        // A pillager's death awards nothing; only the villager's death gives first_blood.
        kill(new Pillager(EntityType.f_20513_, level), player);
        assertEquals(List.of(), done());
        String log = output(() -> kill(new Villager(EntityType.f_20492_, level), player));
        assertEquals(List.of("first_blood"), done());
        assertFalse(log.contains("Missing advancement"), log);
    }

    private String tick(int tickCount) {
        // Writes the player's tick counter before posting, so the mod sees the chosen count.
        // Returns whatever was printed during the END tick.
        player.f_19797_ = tickCount;
        return output(() -> post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)));
    }

    /** The mod's advancements that the player has completed. */
    private List<String> done() {
        return Stream.of("ally_of_the_commonwealth", "devils_advocate", "first_blood", "lady_justice_herself",
                "no_one_left_to_judge").filter(name -> player.m_8960_().m_135996_(game.server().m_129889_()
                        .m_136041_(new ResourceLocation("belnetra", "reputation/" + name))).m_8193_()).toList();
    }
}
