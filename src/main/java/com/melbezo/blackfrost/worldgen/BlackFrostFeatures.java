/*
 * Registers two world-generation feature types, terrain_sculptor and reservoir_blender, each built
 * by its class's no-argument constructor. The holders resolve only after FEATURES has been
 * attached to the mod event bus, so get() must not be called before registration has run.
 */
package com.melbezo.blackfrost.worldgen;

import com.melbezo.blackfrost.SteamSteelBlackFrost;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BlackFrostFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, SteamSteelBlackFrost.MOD_ID);

    public static final DeferredHolder<Feature<?>, BlackFrostTerrainFeature> TERRAIN_SCULPTOR =
            FEATURES.register("terrain_sculptor", BlackFrostTerrainFeature::new);

    public static final DeferredHolder<Feature<?>, BlackFrostReservoirFeature> RESERVOIR_BLENDER =
            FEATURES.register("reservoir_blender", BlackFrostReservoirFeature::new);

    private BlackFrostFeatures() {
    }
}
