/*
 * Walks the 16×16 columns of the origin's chunk and, for each Black Frost column with a dry, solid
 * surface, uses a broad black score to choose between carving a lowland and scattering frost ash.
 * Scores above 0.36 go to carveBlackLowland, which checks the column with canReshape, clears it
 * down to a noise-chosen floor and may lay ash on that floor; the rest go to placePatchyFrost. All
 * noise is seed-keyed value noise with its own salts, so results depend only on seed and
 * coordinates. Helpers take x and z from the shared cursor and set y themselves.
 */
package com.melbezo.blackfrost.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Carves shallow black lowlands and scatters frost ash layers over solid
 * surfaces inside the Black Frost biome. Ice surfaces are left untouched.
 */
public final class BlackFrostTerrainFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Salts XORed into the seed keep the black, floor-material and frost fields independent.
     */
    private static final long BLACK_SALT = 0x5A6D4B13E71C290FL;
    private static final long DETAIL_SALT = 8158773084307524975L;
    private static final long FROST_SALT = 0x19C2B7D50E6438A1L;

    public BlackFrostTerrainFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    private BlackFrostTerrainFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        long seed = level.getSeed();
        // Snaps to the chunk corner; floorDiv rounds negative coordinates down.
        int startX = Math.floorDiv(context.origin().getX(), 16) * 16;
        int startZ = Math.floorDiv(context.origin().getZ(), 16) * 16;
        int seaLevel = context.chunkGenerator().getSeaLevel();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        boolean changed = false;

        for (int x = startX; x < startX + 16; x++) {
            for (int z = startZ; z < startZ + 16; z++) {
                int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                // Columns near the world floor or well below sea level are never reshaped.
                if (surfaceY <= level.getMinBuildHeight() + 8 || surfaceY < seaLevel - 4) continue;
                cursor.set(x, surfaceY, z);
                Holder<Biome> biome = level.getBiome(cursor);
                if (!biome.is(BlackFrostBiomePlacement.BLACK_FROST)) continue;
                BlockState surface = level.getBlockState(cursor);
                // Only vanilla ice and frosted ice are skipped here; other surfaces go on to the
                // solid-block check.
                if (surface.is(Blocks.ICE) || surface.is(Blocks.FROSTED_ICE)) continue;

                // Two broad layers at 430- and 165-block scales; weights sum to 1, so the score
                // lies in [-1, 1].
                double blackScore = 0.70D * octaveNoise(seed ^ BLACK_SALT, x / 430.0D, z / 430.0D)
                        + 0.30D * octaveNoise(seed ^ 0x2D36A589F38E14L, x / 165.0D, z / 165.0D);
                // Fluids, air and block entities are never carved or covered.
                if (surface.getFluidState().isEmpty() && !surface.isAir() && !surface.hasBlockEntity()) {
                    if (blackScore > 0.36D) {
                        changed |= carveBlackLowland(level, cursor, surfaceY, blackScore, seed);
                    } else {
                        changed |= placePatchyFrost(level, cursor, surfaceY, seed);
                    }
                }
            }
        }
        return changed;
    }

    private static boolean carveBlackLowland(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                             int surfaceY, double score, long seed) {
        // Maps scores from 0.36 up to 0.80 onto 0..1; e.g. 0.58 gives 0.5, depth 1 + 2 = 3, floor
        // at surfaceY - 3 and three cells cleared above it. Depth ranges from 1 to 5.
        double strength = clamp((score - 0.36D) / 0.44D, 0.0D, 1.0D);
        int depth = 1 + (int) Math.floor(strength * 4.0D);
        int floorY = surfaceY - depth;
        // Aborts with no writes unless every cell from floor to surface is solid, dry and free of
        // block entities, so carving never opens into a hollow, fluid or block entity.
        if (!canReshape(level, cursor, floorY, surfaceY)) return false;

        int x = cursor.getX();
        int z = cursor.getZ();
        // From here the method returns true even if single writes fail.
        for (int y = floorY + 1; y <= surfaceY; y++) {
            level.setBlock(cursor.set(x, y, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        }

        double material = octaveNoise(seed ^ DETAIL_SALT, x / 42.0D, z / 42.0D);
        // Thresholds on detail noise: above 0.25 argillite, down to -0.35 slag, below -0.78
        // argillite again, otherwise powder ash.
        BlockState floor = material > 0.25D ? BlackFrostMaterials.blackArgillite()
                : material > -0.35D ? BlackFrostMaterials.slag()
                : material < -0.78D ? BlackFrostMaterials.blackArgillite()
                : BlackFrostMaterials.powderAsh();
        level.setBlock(cursor.set(x, floorY, z), floor, Block.UPDATE_CLIENTS);

        double frost = frostNoise(seed, x, z);
        // Only strong frost reaches carved floors; any frost above 0.62 yields 3 or 4 layers.
        if (frost > 0.62D) {
            placeAshLayer(level, cursor, floorY, frostLayers(frost));
        }
        return true;
    }

    private static boolean placePatchyFrost(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                            int surfaceY, long seed) {
        double frost = frostNoise(seed, cursor.getX(), cursor.getZ());
        // Weak frost leaves the surface bare.
        if (frost <= 0.05D) return false;
        return placeAshLayer(level, cursor, surfaceY, frostLayers(frost));
    }

    /**
     * Package-visible. Maps frost from 0.05 to 0.80 onto 1..4 layers; e.g. 0.62 gives thickness
     * 0.76, floor(2.28) = 2, so 3 layers.
     */
    static int frostLayers(double frost) {
        double thickness = clamp((frost - 0.05D) / 0.75D, 0.0D, 1.0D);
        return Math.min(4, 1 + (int) Math.floor(thickness * 3.0D));
    }

    private static boolean placeAshLayer(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                         int surfaceY, int layers) {
        int x = cursor.getX();
        int z = cursor.getZ();
        // ashPos is the cursor itself, moved one above the surface.
        BlockPos.MutableBlockPos ashPos = cursor.set(x, surfaceY + 1, z);
        BlockState ash = BlackFrostMaterials.frostAsh(layers);
        // A null state from frostAsh means no block is placed.
        if (ash == null) return false;
        // Placement needs an air cell and an ash state that can survive there.
        if (level.getBlockState(ashPos).isAir() && ash.canSurvive(level, ashPos)) {
            return level.setBlock(ashPos, ash, Block.UPDATE_CLIENTS);
        }
        return false;
    }

    /**
     * Checks floorY through surfaceY inclusive; the first air, fluid or block-entity cell fails
     * the whole column.
     */
    private static boolean canReshape(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                      int floorY, int surfaceY) {
        int x = cursor.getX();
        int z = cursor.getZ();
        for (int y = floorY; y <= surfaceY; y++) {
            BlockState state = level.getBlockState(cursor.set(x, y, z));
            if (state.isAir() || !state.getFluidState().isEmpty() || state.hasBlockEntity()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Package-visible frost field: a 52-block scale for patches plus 16-block detail, weighted
     * 0.72 and 0.28.
     */
    static double frostNoise(long seed, int x, int z) {
        return 0.72D * octaveNoise(seed ^ FROST_SALT, x / 52.0D, z / 52.0D)
                + 0.28D * octaveNoise(seed ^ 0x33856FAA1CC87L, x / 16.0D, z / 16.0D);
    }

    /**
     * Two-layer blend with weights summing to 1, so the result stays within [-1, 1].
     */
    private static double octaveNoise(long seed, double x, double z) {
        double broad = valueNoise(seed, x, z);
        double detail = valueNoise(seed ^ 0x9E3779B97F4A7C15L, x * 2.13D + 17.4D, z * 2.13D - 9.7D);
        return broad * 0.72D + detail * 0.28D;
    }

    /**
     * Smoothed bilinear interpolation between hashed lattice corners.
     */
    private static double valueNoise(long seed, double x, double z) {
        long x0 = fastFloor(x);
        long z0 = fastFloor(z);
        double tx = smooth(x - x0);
        double tz = smooth(z - z0);
        double n00 = lattice(seed, x0, z0);
        double n10 = lattice(seed, x0 + 1L, z0);
        double n01 = lattice(seed, x0, z0 + 1L);
        double n11 = lattice(seed, x0 + 1L, z0 + 1L);
        return lerp(lerp(n00, n10, tx), lerp(n01, n11, tx), tz);
    }

    /**
     * Hash of seed and corner, turned into a value in [-1, 1) from its top 53 bits.
     */
    private static double lattice(long seed, long x, long z) {
        long hash = seed;
        hash ^= x * 0x9E3779B97F4A7C15L;
        hash = Long.rotateLeft(hash, 29);
        hash ^= z * 0xC2B2AE3D27D4EB4FL;
        hash ^= hash >>> 30;
        hash *= 0xBF58476D1CE4E5B9L;
        hash ^= hash >>> 27;
        hash *= 0x94D049BB133111EBL;
        hash ^= hash >>> 31;
        return ((hash >>> 11) * 0x1.0p-53D) * 2.0D - 1.0D;
    }

    /**
     * Floors negatives correctly too: -0.5 gives -1.
     */
    private static long fastFloor(double value) {
        long integer = (long) value;
        return value < integer ? integer - 1L : integer;
    }

    /**
     * Smoothstep weight with zero slope at both ends.
     */
    private static double smooth(double value) {
        return value * value * (3.0D - 2.0D * value);
    }

    private static double lerp(double a, double b, double delta) {
        return a + (b - a) * delta;
    }

    /**
     * Pins value into [min, max].
     */
    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
