/*
 * Holds the single Capability handle for RepData, obtained from CapabilityManager through an
 * anonymous CapabilityToken. ReputationProvider and ReputationManager find reputation data by
 * comparing against this field.
 */
package com.belnetra.reputation;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ReputationCapabilities {

    public static final Capability<RepData> REPUTATION =
            CapabilityManager.get(new CapabilityToken<>() {});
}
