/*
 * Places the Black Frost biome and a ring of cluster biomes into the overworld by adding biome
 * injectors when the injector event fires. addInjectors picks cold surface biomes as targets, then
 * reads a boundary mask density function. At or above CORE_THRESHOLD a target becomes Black Frost;
 * in the band from CLUSTER_THRESHOLD up to just below the core it becomes tundra, grove or
 * gravelly hills, as chosen by a neighbour-selector density function. Every injector also needs
 * the altitude floor and ceiling functions to pass, and a separate injector turns cold rivers
 * inside the mask into muddy river. All keys live in the biome namespace and must exist, or setup
 * throws.
 */
package com.melbezo.blackfrost.worldgen;

import com.melbezo.blackfrost.SteamSteelBlackFrost;

import dev.worldgen.lithostitched.api.event.AddBiomeInjectorsEvent;
import dev.worldgen.lithostitched.api.worldgen.biomeinjector.BiomeInjector;
import dev.worldgen.lithostitched.api.worldgen.biomeinjector.ParameterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.DensityFunction;

public final class BlackFrostBiomePlacement {
    /**
     * Public so other code can test for the core biome; isBlackFrost compares a holder against
     * this key.
     */
    public static final ResourceKey<Biome> BLACK_FROST = biomeKey(SteamSteelBlackFrost.BIOME_NAMESPACE, "black_frost");

    private static final ResourceKey<Biome> GROVE = biomeKey(SteamSteelBlackFrost.BIOME_NAMESPACE, "cluster_grove");
    private static final ResourceKey<Biome> COLD_WINDSWEPT_GRAVELLY_HILLS =
            biomeKey(SteamSteelBlackFrost.BIOME_NAMESPACE, "cold_windswept_gravelly_hills");
    private static final ResourceKey<Biome> TUNDRA = biomeKey(SteamSteelBlackFrost.BIOME_NAMESPACE, "cluster_tundra");
    private static final ResourceKey<Biome> MUDDY_RIVER = biomeKey(SteamSteelBlackFrost.BIOME_NAMESPACE, "cluster_muddy_river");

    /**
     * These density functions are looked up with getHolderOrThrow at injection time, so each must
     * be defined in the data under these ids.
     */
    private static final ResourceKey<DensityFunction> BLACK_FROST_MASK =
            ResourceKey.create(Registries.DENSITY_FUNCTION, id("black_frost_mask"));
    private static final ResourceKey<DensityFunction> BLACK_FROST_NEIGHBOR_SELECTOR =
            ResourceKey.create(Registries.DENSITY_FUNCTION, id("black_frost_neighbor_selector"));
    private static final ResourceKey<DensityFunction> BLACK_FROST_ALTITUDE_FLOOR =
            ResourceKey.create(Registries.DENSITY_FUNCTION, id("black_frost_altitude_floor"));
    private static final ResourceKey<DensityFunction> BLACK_FROST_ALTITUDE_CEILING =
            ResourceKey.create(Registries.DENSITY_FUNCTION, id("black_frost_altitude_ceiling"));

    // Mask value from which the Black Frost core itself is placed.
    private static final double CORE_THRESHOLD = 0.52D;

    // Lower bound of the mask band where the surrounding cluster biomes are placed.
    private static final double CLUSTER_THRESHOLD = 0.24D;

    /**
     * Neighbour selector split: up to -0.2 gives tundra, -0.2 to 0.2 gives grove, from 0.2 up
     * gives gravelly hills; a reading of 0.05, for example, lands in grove.
     */
    private static final double TUNDRA_SELECTOR_MAX = -0.2D;
    private static final double GROVE_SELECTOR_MAX = 0.2D;

    /**
     * For any injector to apply, the floor function must read at least 1.0 and the ceiling at most
     * 0.0; core, cluster and river injectors all use this same pair.
     */
    private static final double MIN_ALTITUDE_VALUE = 1.0D;
    private static final double MAX_ALTITUDE_VALUE = 0.0D;

    private BlackFrostBiomePlacement() {
    }

    /**
     * Call once during setup so the injectors are added when the injector event fires.
     */
    public static void register() {
        AddBiomeInjectorsEvent.EVENT.register(BlackFrostBiomePlacement::addInjectors);
    }

    public static boolean isBlackFrost(Holder<Biome> biome) {
        return biome.is(BLACK_FROST);
    }

    private static void addInjectors(RegistryAccess registryAccess, BiConsumer<ResourceLocation, BiomeInjector> consumer) {
        Registry<Biome> biomeRegistry = registryAccess.registryOrThrow(Registries.BIOME);
        List<Holder<Biome>> targets = resolveTargets(biomeRegistry);
        // With no cold surface biome to replace, nothing is injected, not even the muddy river.
        if (targets.isEmpty()) {
            return;
        }

        HolderSet<Biome> targetSet = HolderSet.direct(targets);
        // Each lookup throws if its key is not registered, so every listed biome must be present
        // in the loaded data.
        Holder<Biome> blackFrost = biomeRegistry.getHolderOrThrow(BLACK_FROST);
        Holder<Biome> grove = biomeRegistry.getHolderOrThrow(GROVE);
        Holder<Biome> coldWindsweptGravellyHills = biomeRegistry.getHolderOrThrow(COLD_WINDSWEPT_GRAVELLY_HILLS);
        Holder<Biome> tundra = biomeRegistry.getHolderOrThrow(TUNDRA);
        Holder<Biome> muddyRiver = biomeRegistry.getHolderOrThrow(MUDDY_RIVER);

        Holder<DensityFunction> boundaryMask = registryAccess.registryOrThrow(Registries.DENSITY_FUNCTION)
                .getHolderOrThrow(BLACK_FROST_MASK);
        Holder<DensityFunction> neighborSelector = registryAccess.registryOrThrow(Registries.DENSITY_FUNCTION)
                .getHolderOrThrow(BLACK_FROST_NEIGHBOR_SELECTOR);
        Holder<DensityFunction> altitudeFloor = registryAccess.registryOrThrow(Registries.DENSITY_FUNCTION)
                .getHolderOrThrow(BLACK_FROST_ALTITUDE_FLOOR);
        Holder<DensityFunction> altitudeCeiling = registryAccess.registryOrThrow(Registries.DENSITY_FUNCTION)
                .getHolderOrThrow(BLACK_FROST_ALTITUDE_CEILING);

        // Rivers get their own target list because isColdSurfaceBiome rejects every river; muddy
        // river itself is left out so it is never a replacement target.
        List<Holder<Biome>> riverTargets = new ArrayList<>();
        biomeRegistry.holders()
                .filter(biome -> biome.is(BiomeTags.IS_RIVER) && !biome.is(MUDDY_RIVER))
                .forEach(riverTargets::add);
        if (!riverTargets.isEmpty()) {
            // The river injector checks only the cluster lower bound, so it covers both the
            // cluster band and the core zone. It also requires a temperature of at most -0.15.
            consumer.accept(id("black_frost_cluster_muddy_river"), BiomeInjector.builder(Level.OVERWORLD)
                    .priority(-2010)
                    .replacePartially(HolderSet.direct(riverTargets), muddyRiver, ParameterBuilder.create()
                            .densityFunctionMin(boundaryMask, CLUSTER_THRESHOLD)
                            .densityFunctionMin(altitudeFloor, MIN_ALTITUDE_VALUE)
                            .densityFunctionMax(altitudeCeiling, MAX_ALTITUDE_VALUE)
                            .climateMax(BiomeInjector.ClimateParameter.TEMPERATURE, -0.15D)));
        }

        // Example: a cold target where the mask reads 0.6 and the altitude checks pass becomes
        // Black Frost, while at 0.4 it falls to the cluster injectors below.
        BiomeInjector coreInjector = BiomeInjector.builder(Level.OVERWORLD)
                .priority(-2000)
                .replacePartially(targetSet, blackFrost, ParameterBuilder.create()
                        .densityFunctionMin(boundaryMask, CORE_THRESHOLD)
                        .densityFunctionMin(altitudeFloor, MIN_ALTITUDE_VALUE)
                        .densityFunctionMax(altitudeCeiling, MAX_ALTITUDE_VALUE));
        consumer.accept(id("black_frost_core"), coreInjector);

        // Tundra takes the low end of the neighbor selector.
        BiomeInjector tundraInjector = BiomeInjector.builder(Level.OVERWORLD)
                .priority(-1990)
                .replacePartially(targetSet, tundra, clusterParameters(boundaryMask, altitudeFloor, altitudeCeiling)
                        .densityFunctionMax(neighborSelector, TUNDRA_SELECTOR_MAX));
        consumer.accept(id("black_frost_cluster_tundra"), tundraInjector);

        // Grove takes the middle band of the neighbor selector.
        BiomeInjector groveInjector = BiomeInjector.builder(Level.OVERWORLD)
                .priority(-1980)
                .replacePartially(targetSet, grove, clusterParameters(boundaryMask, altitudeFloor, altitudeCeiling)
                        .densityFunctionRange(neighborSelector, TUNDRA_SELECTOR_MAX, GROVE_SELECTOR_MAX));
        consumer.accept(id("black_frost_cluster_grove"), groveInjector);

        // Cold windswept gravelly hills take the high end of the neighbor selector.
        BiomeInjector hillsInjector = BiomeInjector.builder(Level.OVERWORLD)
                .priority(-1970)
                .replacePartially(targetSet, coldWindsweptGravellyHills,
                        clusterParameters(boundaryMask, altitudeFloor, altitudeCeiling)
                        .densityFunctionMin(neighborSelector, GROVE_SELECTOR_MAX));
        consumer.accept(id("black_frost_cluster_cold_windswept_gravelly_hills"), hillsInjector);
    }

    private static List<Holder<Biome>> resolveTargets(Registry<Biome> registry) {
        List<Holder<Biome>> targets = new ArrayList<>();
        registry.holders()
                .filter(BlackFrostBiomePlacement::isColdSurfaceBiome)
                .forEach(targets::add);
        return targets;
    }

    /**
     * Common cluster conditions. The mask range ends at Math.nextDown(CORE_THRESHOLD), the largest
     * double below 0.52, so a mask of exactly 0.52 belongs to the core and not to a cluster biome,
     * while 0.24 is the first cluster value.
     */
    private static ParameterBuilder clusterParameters(Holder<DensityFunction> boundaryMask,
                                                      Holder<DensityFunction> altitudeFloor,
                                                      Holder<DensityFunction> altitudeCeiling) {
        return ParameterBuilder.create()
                .densityFunctionRange(boundaryMask, CLUSTER_THRESHOLD, Math.nextDown(CORE_THRESHOLD))
                .densityFunctionMin(altitudeFloor, MIN_ALTITUDE_VALUE)
                .densityFunctionMax(altitudeCeiling, MAX_ALTITUDE_VALUE);
    }

    /**
     * Rejects the core itself, nether, end, ocean, river and beach biomes, and any biome whose
     * base temperature is above 0.5 (0.8 is rejected, 0.5 kept). It then rejects by key path, so
     * biomes whose names mention river, ocean, beach, cave, underground or deep dark are skipped
     * even when they lack the tags.
     */
    private static boolean isColdSurfaceBiome(Holder<Biome> biome) {
        if (biome.is(BLACK_FROST)
                || biome.is(BiomeTags.IS_NETHER)
                || biome.is(BiomeTags.IS_END)
                || biome.is(BiomeTags.IS_OCEAN)
                || biome.is(BiomeTags.IS_DEEP_OCEAN)
                || biome.is(BiomeTags.IS_RIVER)
                || biome.is(BiomeTags.IS_BEACH)
                || biome.value().getBaseTemperature() > 0.5F) {
            return false;
        }

        String path = biome.unwrapKey()
                .map(ResourceKey::location)
                .map(ResourceLocation::getPath)
                .orElse("");
        return !path.contains("river")
                && !path.contains("ocean")
                && !path.contains("beach")
                && !path.contains("cave")
                && !path.contains("underground")
                && !path.contains("deep_dark");
    }

    private static ResourceKey<Biome> biomeKey(String namespace, String path) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    /**
     * Injector ids and density-function keys share the biome namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(SteamSteelBlackFrost.BIOME_NAMESPACE, path);
    }
}
