/*
 * Attaches one RepData to its owner and exposes it under ReputationCapabilities.REPUTATION through
 * a single LazyOptional built over that instance. serializeNBT and deserializeNBT copy all four
 * fields to and from a CompoundTag, using the same keys as RepData's own save and load methods.
 */
package com.belnetra.reputation;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class ReputationProvider implements ICapabilitySerializable<CompoundTag> {

    private final RepData data = new RepData();
    /**
     * The supplier returns the same data field each time, so every caller shares one RepData.
     */
    private final LazyOptional<RepData> optional = LazyOptional.of(() -> data);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        // The check compares identity against the static handle; any other capability gets an
        // empty optional.
        if (capability == ReputationCapabilities.REPUTATION) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();

        tag.m_128405_("CommonwealthReputation", data.getCommonwealthReputation());
        tag.m_128405_("IllagerHordeReputation", data.getIllagerHordeReputation());
        tag.m_128379_("WasCommonwealthHero", data.wasCommonwealthHero());
        tag.m_128379_("WasEverEnemy", data.wasEverEnemy());

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {

        // The setters store values without the -1000 to 1000 clamp.
        data.setCommonwealthReputation(tag.m_128451_("CommonwealthReputation"));
        data.setIllagerHordeReputation(tag.m_128451_("IllagerHordeReputation"));
        data.setWasCommonwealthHero(tag.m_128471_("WasCommonwealthHero"));
        data.setWasEverEnemy(tag.m_128471_("WasEverEnemy"));
    }

    public RepData getData() {
        return data;
    }

    public void invalidateCaps() {
        // After this call the optional handed out earlier is invalidated, so later ifPresent calls
        // on it do nothing.
        optional.invalidate();
    }
}
