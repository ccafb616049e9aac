/*
 * Mod entry point: the constructor receives the mod event bus and registers the block, particle
 * and feature registries on it, then runs the biome placement registration, which takes no bus.
 */
package com.melbezo.blackfrost;

import com.melbezo.blackfrost.registry.BlackFrostBlocks;
import com.melbezo.blackfrost.registry.BlackFrostParticles;
import com.melbezo.blackfrost.worldgen.BlackFrostBiomePlacement;
import com.melbezo.blackfrost.worldgen.BlackFrostFeatures;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(SteamSteelBlackFrost.MOD_ID)
public final class SteamSteelBlackFrost {
    public static final String MOD_ID = "steamsteel_black_frost";
    public static final String BIOME_NAMESPACE = "steamsteel";

    /**
     * Called once while the mod loads, with the bus that carries the registry events these
     * registers listen for.
     */
    public SteamSteelBlackFrost(IEventBus modEventBus) {
        BlackFrostBlocks.register(modEventBus);
        BlackFrostParticles.PARTICLES.register(modEventBus);
        BlackFrostFeatures.FEATURES.register(modEventBus);
        BlackFrostBiomePlacement.register();
    }
}
