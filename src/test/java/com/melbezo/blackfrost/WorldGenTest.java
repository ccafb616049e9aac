/*
 * Checks the mod's world generation. Injectors collected from the event are asked which biome wins
 * for given density values and temperature, and the terrain_sculptor and reservoir_blender
 * features are placed into Fixture levels whose blocks are then inspected. sculptedFloors builds
 * and checks a stone chunk that the second and third tests share. Order matters because the third
 * test registers tfmg and born_in_chaos_v1 blocks into the global BLOCK registry, where they stay
 * for the fourth. The second test and the start of the third need those blocks absent.
 */
package com.melbezo.blackfrost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import dev.worldgen.lithostitched.api.event.AddBiomeInjectorsEvent;
import dev.worldgen.lithostitched.api.worldgen.biomeinjector.BiomeInjector;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Ordered: the other mods' blocks are registered halfway, as when those mods are installed. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldGenTest {
    /** A chunk of seed 7 that the sculptor partly carves. */
    private static final int CHUNK_X = -1440;

    /**
     * Uses the shared BLOCK registry; per Registry.get, an unregistered id gives the default entry
     * when the registry has one, else null.
     */
    private static Block block(String id) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
    }

    /**
     * Places the feature from the mod's namespace with no configuration; the origin has y 0 and z
     * 0, so only x picks the chunk.
     */
    @SuppressWarnings("unchecked")
    private static void place(String feature, ServerLevel level, int x) {
        ((Feature<Object>) BuiltInRegistries.FEATURE.get(ResourceLocation.fromNamespaceAndPath(Fixture.MOD.modId, feature)))
                .place(new FeaturePlaceContext<>(new WorldGenRegion(level), new ChunkGenerator(63), new BlockPos(x, 0, 0)));
    }

    /**
     * Returns the id of the biome that the highest-priority matching injector puts in place of the
     * given one, or the given id when none matches.
     */
    private static String pick(Map<ResourceLocation, BiomeInjector> injectors, RegistryAccess data, String biome,
                               double mask, double selector, double floor, double ceiling, double temperature) {
        Map<ResourceLocation, Double> density = Map.of(ResourceLocation.parse("steamsteel:black_frost_mask"), mask,
                ResourceLocation.parse("steamsteel:black_frost_neighbor_selector"), selector,
                ResourceLocation.parse("steamsteel:black_frost_altitude_floor"), floor,
                ResourceLocation.parse("steamsteel:black_frost_altitude_ceiling"), ceiling);
        // Bare names such as snowy_plains parse into the minecraft namespace; a biome missing from
        // data throws.
        return BiomeInjector.apply(injectors.values(), data.registryOrThrow(Registries.BIOME).getHolderOrThrow(
                        ResourceKey.create(Registries.BIOME, ResourceLocation.parse(biome))), density, temperature)
                .unwrapKey().orElseThrow().location().toString();
    }

    /** Sculpts the chunk over stone from y 60 to 70, with ice, water and a plains row; returns its floor blocks. */
    private static Set<Block> sculptedFloors() {
        // Row z 15 is plains, so it shows that columns outside black frost are left alone.
        ServerLevel level = Fixture.level(pos -> pos.getZ() == 15 ? "plains" : "steamsteel:black_frost");
        // x -1440 to -1425 is exactly one chunk, as -1440 is -90 times 16; the origin -1435 used
        // below lies inside it.
        for (int x = CHUNK_X; x < CHUNK_X + 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 60; y <= 70; y++) {
                    level.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
                }
            }
        }
        // Rows z 0 and 1 are skipped below and only checked to keep their ice and water.
        level.setBlockAndUpdate(new BlockPos(CHUNK_X, 70, 0), Blocks.ICE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(CHUNK_X, 70, 1), Blocks.WATER.defaultBlockState());
        place("terrain_sculptor", level, CHUNK_X + 5);

        assertTrue(level.getBlockState(new BlockPos(CHUNK_X, 70, 0)).is(Blocks.ICE));
        assertTrue(level.getBlockState(new BlockPos(CHUNK_X, 70, 1)).is(Blocks.WATER));
        Set<Block> floors = new HashSet<>();
        int carved = 0;
        int frosted = 0;
        for (int x = CHUNK_X; x < CHUNK_X + 16; x++) {
            assertTrue(level.getBlockState(new BlockPos(x, 70, 15)).is(Blocks.STONE));
            assertTrue(level.getBlockState(new BlockPos(x, 71, 15)).isAir());
            for (int z = 2; z < 15; z++) {
                // top is one below the height the level reports; when that block is an ash layer,
                // the floor is the block under it.
                int top = level.getHeight(null, x, z) - 1;
                BlockState ash = level.getBlockState(new BlockPos(x, top, z));
                int floor = ash.is(BlackFrostBlocks.ASH_LAYER.get()) ? top - 1 : top;
                if (floor != top) {
                    int layers = ash.getValue(BlackFrostBlocks.ASH_LAYER.get().LAYERS);
                    assertTrue(layers >= 1 && layers <= 4, "layers " + layers);
                }
                // A floor still at 70 is uncarved and must stay stone, counting as frosted when
                // ash lies on it; any other floor counts as carved, must be at least 65, and is
                // the only kind returned.
                if (floor == 70) {
                    assertTrue(level.getBlockState(new BlockPos(x, floor, z)).is(Blocks.STONE));
                    frosted += floor != top ? 1 : 0;
                } else {
                    assertTrue(floor >= 65, "floor " + floor);
                    floors.add(level.getBlockState(new BlockPos(x, floor, z)).getBlock());
                    carved++;
                }
            }
        }
        // Requires a partial carve, so the returned set is never empty and the callers'
        // containsAll checks can't pass vacuously.
        assertTrue(carved > 0 && frosted > 0);
        return floors;
    }

    @Test
    @Order(1)
    void injectorsReplaceColdBiomesByMaskSelectorRiverAndAltitude() {
        RegistryAccess data = Fixture.data();
        Map<ResourceLocation, BiomeInjector> injectors = AddBiomeInjectorsEvent.EVENT.collect(data);
        assertEquals(Set.of("black_frost_core", "black_frost_cluster_tundra", "black_frost_cluster_grove",
                        "black_frost_cluster_cold_windswept_gravelly_hills", "black_frost_cluster_muddy_river"),
                Set.copyOf(injectors.keySet().stream().map(ResourceLocation::getPath).toList()));
        // Arguments are mask, selector, floor, ceiling, temperature. Mask 0.52 gives the core;
        // mask 0.3 splits on selector, -0.5 to tundra and 0 to grove; mask 0.5 with selector 0.5
        // gives the gravelly hills.
        assertEquals("steamsteel:black_frost", pick(injectors, data, "snowy_plains", 0.52, 0, 1, 0, 0));
        assertEquals("steamsteel:cluster_tundra", pick(injectors, data, "snowy_plains", 0.3, -0.5, 1, 0, 0));
        assertEquals("steamsteel:cluster_grove", pick(injectors, data, "snowy_plains", 0.3, 0, 1, 0, 0));
        assertEquals("steamsteel:cold_windswept_gravelly_hills", pick(injectors, data, "snowy_plains", 0.5, 0.5, 1, 0, 0));
        // Frozen river turns muddy at temperature -0.15 with mask 0.9 and at -0.5 with mask 0.24,
        // but not at temperature 0 or mask 0.2.
        assertEquals("steamsteel:cluster_muddy_river", pick(injectors, data, "frozen_river", 0.9, 0, 1, 0, -0.15));
        assertEquals("steamsteel:cluster_muddy_river", pick(injectors, data, "frozen_river", 0.24, 0, 1, 0, -0.5));
        assertEquals("minecraft:frozen_river", pick(injectors, data, "frozen_river", 0.9, 0, 1, 0, 0));
        assertEquals("minecraft:frozen_river", pick(injectors, data, "frozen_river", 0.2, 0, 1, 0, -0.5));
        for (String kept : List.of("plains", "frozen_ocean", "snowy_beach")) {
            assertEquals("minecraft:" + kept, pick(injectors, data, kept, 0.9, 0, 1, 0, -0.5));
        }
        // Each line breaks one snowy plains condition: mask 0.2, floor 0.9 instead of 1, or
        // ceiling 0.1 instead of 0.
        assertEquals("minecraft:snowy_plains", pick(injectors, data, "snowy_plains", 0.2, 0, 1, 0, 0));
        assertEquals("minecraft:snowy_plains", pick(injectors, data, "snowy_plains", 0.9, 0, 0.9, 0, 0));
        assertEquals("minecraft:snowy_plains", pick(injectors, data, "snowy_plains", 0.9, 0, 1, 0.1, 0));

        Registry<Biome> warm = new Registry<>(Registries.BIOME, null);
        warm.register(ResourceLocation.parse("plains"), new Biome(0.8F));
        assertTrue(AddBiomeInjectorsEvent.EVENT.collect(new RegistryAccess(List.of(warm))).isEmpty());
    }

    @Test
    @Order(2)
    void sculptorCarvesLowlandsOnFallbackFloorsAndLaysFrostAsh() {
        // Before other mods' blocks exist, carved floors may only be deepslate, blackstone or
        // powder ash.
        assertTrue(Set.of(Blocks.DEEPSLATE, Blocks.BLACKSTONE, BlackFrostBlocks.POWDER_ASH.get()).containsAll(sculptedFloors()));
    }

    @Test
    @Order(3)
    void otherModsMaterialsAreUsedWhenPresentAndReservoirsNeedTfmg() {
        ServerLevel level = Fixture.level("steamsteel:black_frost");
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.WATER.defaultBlockState());
        // Without the tfmg fluids the blender must throw, so this check has to precede the
        // registrations below.
        assertThrows(IllegalStateException.class, () -> place("reservoir_blender", level, 0));

        // These stay in the global BLOCK registry after this test and supply the fluids the fourth
        // test expects.
        for (String id : List.of("tfmg:heavy_oil", "tfmg:creosote")) {
            BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), new LiquidBlock(BlockBehaviour.Properties.of().noCollission()));
        }
        for (String id : List.of("tfmg:slag_block", "born_in_chaos_v1:black_argillite")) {
            BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), new Block(BlockBehaviour.Properties.of()));
        }
        Set<Block> floors = sculptedFloors();
        assertTrue(Set.of(block("tfmg:slag_block"), block("born_in_chaos_v1:black_argillite"),
                BlackFrostBlocks.POWDER_ASH.get()).containsAll(floors));
        // At least one of the other mods' floors must actually appear, not only powder ash.
        assertTrue(floors.contains(block("tfmg:slag_block")) || floors.contains(block("born_in_chaos_v1:black_argillite")));
    }

    @Test
    @Order(4)
    void reservoirsFillIcedAndOpenWaterInAndBesideBlackFrost() {
        // Biomes by x: black_frost below 4, cluster_tundra up to 1999, plains from 2000.
        ServerLevel level = Fixture.level(pos -> pos.getX() >= 2000 ? "plains"
                : pos.getX() < 4 ? "steamsteel:black_frost" : "steamsteel:cluster_tundra");
        // Each column gets stone at 57 and water from 58 to 64 capped by ice, except (2, 2), whose
        // z of 2 leaves open water on top.
        int[][] columns = {{1, 1}, {2, 2}, {6, 6}, {1001, 1}, {2001, 1}};
        for (int[] column : columns) {
            level.setBlockAndUpdate(new BlockPos(column[0], 57, column[1]), Blocks.STONE.defaultBlockState());
            for (int y = 58; y <= 64; y++) {
                level.setBlockAndUpdate(new BlockPos(column[0], y, column[1]), Blocks.WATER.defaultBlockState());
            }
            if (column[1] != 2) {
                level.setBlockAndUpdate(new BlockPos(column[0], 64, column[1]), Blocks.ICE.defaultBlockState());
            }
        }
        level.setBlockAndUpdate(new BlockPos(3, 64, 3), Blocks.STONE.defaultBlockState());
        for (int x : new int[] {0, 1000, 2000}) {
            place("reservoir_blender", level, x);
        }

        for (int[] column : columns) {
            // Only x below 1000 converts: (1, 1), (2, 2) and (6, 6), the last in cluster_tundra,
            // get gray ice at 64, the open one too, and oil or creosote from 58 to 63; (1001, 1)
            // stays water though also in cluster_tundra.
            boolean converted = column[0] < 1000;
            assertEquals(converted, level.getBlockState(new BlockPos(column[0], 64, column[1])).is(BlackFrostBlocks.GRAY_ICE.get()));
            for (int y = 58; y < 64; y++) {
                BlockState fluid = level.getBlockState(new BlockPos(column[0], y, column[1]));
                assertEquals(converted, fluid.is(block("tfmg:heavy_oil")) || fluid.is(block("tfmg:creosote")));
            }
        }
        assertTrue(level.getBlockState(new BlockPos(3, 64, 3)).is(Blocks.STONE));
    }
}
