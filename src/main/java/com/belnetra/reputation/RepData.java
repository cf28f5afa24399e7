/*
 * Holds one player's two reputation scores, Commonwealth and Illager Horde, plus two flags, and
 * turns the scores into rank names. The change methods clamp each score to the range -1000 to
 * 1000, while the setters and loadNBTData store values as given. saveNBTData and loadNBTData use
 * the same four keys as ReputationProvider's serializer.
 */
package com.belnetra.reputation;

import net.minecraft.nbt.CompoundTag;

public class RepData {

    private int commonwealthReputation = 0;
    private int illagerHordeReputation = 0;

    private boolean wasCommonwealthHero = false;
    private boolean wasEverEnemy = false;

    public int getCommonwealthReputation() {
        return commonwealthReputation;
    }

    /**
     * Unlike changeCommonwealthReputation, this setter does not clamp the value.
     */
    public void setCommonwealthReputation(int value) {
        this.commonwealthReputation = value;
    }

    public void changeCommonwealthReputation(int amount) {
        // The clamp runs after the addition, so 990 plus 40 becomes 1030 and is then cut to 1000.
        this.commonwealthReputation += amount;

        if (this.commonwealthReputation > 1000) this.commonwealthReputation = 1000;
        if (this.commonwealthReputation < -1000) this.commonwealthReputation = -1000;
    }

    public int getIllagerHordeReputation() {
        return illagerHordeReputation;
    }

    /**
     * Unlike changeIllagerHordeReputation, this setter does not clamp the value.
     */
    public void setIllagerHordeReputation(int value) {
        this.illagerHordeReputation = value;
    }

    public void changeIllagerHordeReputation(int amount) {
        this.illagerHordeReputation += amount;

        if (this.illagerHordeReputation > 1000) this.illagerHordeReputation = 1000;
        if (this.illagerHordeReputation < -1000) this.illagerHordeReputation = -1000;
    }

    public boolean wasCommonwealthHero() {
        return wasCommonwealthHero;
    }

    public void setWasCommonwealthHero(boolean value) {
        this.wasCommonwealthHero = value;
    }

    public boolean wasEverEnemy() {
        return wasEverEnemy;
    }

    public void setWasEverEnemy(boolean value) {
        this.wasEverEnemy = value;
    }

    public CompoundTag saveNBTData() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("CommonwealthReputation", commonwealthReputation);
        tag.m_128405_("IllagerHordeReputation", illagerHordeReputation);
        tag.m_128379_("WasCommonwealthHero", wasCommonwealthHero);
        tag.m_128379_("WasEverEnemy", wasEverEnemy);
        return tag;
    }

    /**
     * Reads the keys that saveNBTData writes and stores the values without clamping.
     */
    public void loadNBTData(CompoundTag tag) {
        this.commonwealthReputation = tag.m_128451_("CommonwealthReputation");
        this.illagerHordeReputation = tag.m_128451_("IllagerHordeReputation");
        this.wasCommonwealthHero = tag.m_128471_("WasCommonwealthHero");
        this.wasEverEnemy = tag.m_128471_("WasEverEnemy");
    }

    // Rank Helpers

    public String getCommonwealthRank() {
        // Positive thresholds are checked first and each test is inclusive. So 750 gives Hero, 300
        // gives Trusted Citizen, -250 gives Criminal, and -249 through 249 fall through to
        // Neutral.
        if (commonwealthReputation >= 750) return "Hero of the Commonwealth";
        if (commonwealthReputation >= 250) return "Trusted Citizen";
        if (commonwealthReputation <= -750) return "Enemy of the Commonwealth";
        if (commonwealthReputation <= -250) return "Criminal";
        return "Neutral";
    }

    public String getIllagerRank() {
        // These are the same bands as getCommonwealthRank; for example, -800 gives Enemy of the
        // Horde and 0 gives Unknown.
        if (illagerHordeReputation >= 750) return "Champion of the Horde";
        if (illagerHordeReputation >= 250) return "Horde Ally";
        if (illagerHordeReputation <= -750) return "Enemy of the Horde";
        if (illagerHordeReputation <= -250) return "Hunted";
        return "Unknown";
    }
}
