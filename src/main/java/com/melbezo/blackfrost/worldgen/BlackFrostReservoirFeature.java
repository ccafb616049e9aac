/*
 * Turns exposed surface water and ice in Black Frost columns, and in neighbouring cluster biomes
 * near its noisy edge, into gray ice over a reservoir of heavy oil or creosote. place walks the
 * 16×16 columns of the origin's chunk, filters each by surface block and biome, and hands each
 * qualifying column to convertSurfaceReservoir. All noise comes from a local hash-based value
 * noise keyed by the world seed XORed with fixed salts, so results depend only on seed and block
 * coordinates and agree across chunk borders. One mutable cursor is shared between place and
 * convertSurfaceReservoir, which sets it before each read.
 */
package com.melbezo.blackfrost.worldgen;

import com.mojang.serialization.Codec;
import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class BlackFrostReservoirFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Each salt is XORed into the world seed so the reservoir, transition and warp noise fields
     * differ from one another while all still follow the seed.
     */
    private static final long RESERVOIR_SALT = 4877650362752637135L;
    private static final long TRANSITION_SALT = 7865998609509470670L;
    private static final long TRANSITION_MEDIUM_SALT = -6391700152191538321L;
    private static final long TRANSITION_FINE_SALT = 3600218117793545445L;
    private static final long TRANSITION_WARP_X_SALT = -3091674486756605039L;
    private static final long TRANSITION_WARP_Z_SALT = -8375843310197181286L;

    /**
     * Bounds of the biome search radius, in blocks, around a transition column; noise picks a
     * value in this range.
     */
    private static final int TRANSITION_RADIUS_MIN = 8;
    private static final int TRANSITION_RADIUS_MAX = 24;
    /**
     * Largest shift, in blocks, of the biome search centre; octave noise stays within [-1, 1], so
     * each axis moves by -6 to 6.
     */
    private static final double TRANSITION_WARP_AMPLITUDE = 6.0D;
    /**
     * Spacing in blocks between biome samples, matching the 4-block quart cells that QuartPos
     * converts to.
     */
    private static final int BIOME_SAMPLE_STEP = 4;

    public BlackFrostReservoirFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    private BlackFrostReservoirFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        long seed = level.getSeed();
        // Snaps the origin to its chunk corner; floorDiv keeps negatives right, e.g. x = -5 gives
        // -16, not 0.
        int startX = Math.floorDiv(context.origin().getX(), 16) * 16;
        int startZ = Math.floorDiv(context.origin().getZ(), 16) * 16;
        int seaLevel = context.chunkGenerator().getSeaLevel();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        boolean changed = false;

        for (int x = startX; x < startX + 16; x++) {
            for (int z = startZ; z < startZ + 16; z++) {
                // WORLD_SURFACE_WG gives the first free y, so minus one is the topmost non-air
                // block.
                int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                // Skips columns within 8 blocks of the world floor or more than 4 below sea level.
                if (surfaceY <= level.getMinBuildHeight() + 8 || surfaceY < seaLevel - 4) {
                    continue;
                }
                cursor.set(x, surfaceY, z);
                BlockState surface = level.getBlockState(cursor);
                boolean iceCover = isIceCover(surface);
                // Only source water open to the air above qualifies; flowing water or water under
                // a block is left alone.
                boolean exposedSourceWater = surface.is(Blocks.WATER)
                        && surface.getFluidState().isSource()
                        && level.getBlockState(cursor.above()).isAir();
                if (!iceCover && !exposedSourceWater) {
                    continue;
                }

                Holder<Biome> biome = level.getBiome(cursor);
                boolean blackFrost = biome.is(BlackFrostBiomePlacement.BLACK_FROST);
                // Outside Black Frost a column converts only in a cluster neighbour biome that has
                // Black Frost within its noisy radius; the cheap biome check runs first and
                // short-circuits the sampling.
                if (!blackFrost && (!ClusterFrozenMaterials.isClusterNeighbor(biome)
                        || !withinNoisyTransition(level, x, surfaceY, z, seed))) {
                    continue;
                }

                cursor.set(x, surfaceY, z);
                // Under ice, the cell below is the top water cell and the ice itself becomes gray
                // ice; with open water, the top water cell is frozen in place.
                if (iceCover) {
                    changed |= convertSurfaceReservoir(level, cursor, surfaceY - 1, surfaceY, seed);
                } else {
                    changed |= convertSurfaceReservoir(level, cursor, surfaceY, surfaceY, seed);
                }
            }
        }

        return changed;
    }

    /**
     * Tests whether Black Frost lies within a disc whose radius and centre both vary with noise,
     * giving the converted area a ragged edge inside neighbour biomes; returns true on the first
     * matching sample.
     */
    private static boolean withinNoisyTransition(WorldGenLevel level, int x, int y, int z, long seed) {
        double broad = octaveNoise(seed ^ TRANSITION_SALT, x / 92.0D, z / 92.0D);
        double medium = octaveNoise(seed ^ TRANSITION_MEDIUM_SALT, x / 31.0D, z / 31.0D);
        double fine = octaveNoise(seed ^ TRANSITION_FINE_SALT, x / 11.0D, z / 11.0D);
        // Weights sum to 1, so composite stays in [-1, 1]; normalized maps it onto [0, 1].
        double composite = broad * 0.48D + medium * 0.34D + fine * 0.18D;
        double normalized = Math.max(0.0D, Math.min(1.0D, (composite + 1.0D) * 0.5D));
        // Example: normalized 0.5 gives 8 + round(8) = 16 blocks.
        int radius = TRANSITION_RADIUS_MIN
                + (int) Math.round(normalized * (TRANSITION_RADIUS_MAX - TRANSITION_RADIUS_MIN));
        int sampleCenterX = x
                + (int) Math.round(octaveNoise(seed ^ TRANSITION_WARP_X_SALT, x / 58.0D, z / 58.0D)
                        * TRANSITION_WARP_AMPLITUDE);
        int sampleCenterZ = z
                + (int) Math.round(octaveNoise(seed ^ TRANSITION_WARP_Z_SALT, x / 58.0D, z / 58.0D)
                        * TRANSITION_WARP_AMPLITUDE);
        int radiusSquared = radius * radius;
        // Samples a square grid of 4-block steps clipped to the disc; radius 16 gives sampleRadius
        // 4, offsets -16..16 and a 9×9 grid before the disc cut.
        int sampleRadius = (int) Math.ceil(radius / (double) BIOME_SAMPLE_STEP);
        // Biome lookups take quart coordinates, one per 4 blocks, so y is converted the same way
        // as x and z.
        int sampleY = QuartPos.fromBlock(y);

        for (int sampleX = -sampleRadius; sampleX <= sampleRadius; sampleX++) {
            int dx = sampleX * BIOME_SAMPLE_STEP;
            for (int sampleZ = -sampleRadius; sampleZ <= sampleRadius; sampleZ++) {
                int dz = sampleZ * BIOME_SAMPLE_STEP;
                if (dx * dx + dz * dz > radiusSquared) {
                    continue;
                }
                if (level.getUncachedNoiseBiome(
                        QuartPos.fromBlock(sampleCenterX + dx),
                        sampleY,
                        QuartPos.fromBlock(sampleCenterZ + dz))
                        .is(BlackFrostBiomePlacement.BLACK_FROST)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Counts vanilla ice, frosted ice and the mod's dirty and gray ice as frozen cover.
     */
    private static boolean isIceCover(BlockState state) {
        return state.is(Blocks.ICE) || state.is(Blocks.FROSTED_ICE)
                || state.is(BlackFrostBlocks.DIRTY_ICE.get())
                || state.is(BlackFrostBlocks.GRAY_ICE.get());
    }

    /**
     * Freezes the top of a water column and fills the water beneath with one reservoir fluid,
     * returning whether any write reported success. topWaterY is the highest cell tested for water
     * and iceY where gray ice goes; they are equal for open water and one apart under ice.
     */
    private static boolean convertSurfaceReservoir(WorldGenLevel level,
                                                   BlockPos.MutableBlockPos cursor,
                                                   int topWaterY,
                                                   int iceY,
                                                   long seed) {
        int x = cursor.getX();
        int z = cursor.getZ();
        cursor.set(x, topWaterY, z);
        // With no water at topWaterY the column only gets gray ice at iceY and no fluid.
        if (!level.getBlockState(cursor).is(Blocks.WATER)) {
            return level.setBlock(cursor.set(x, iceY, z), BlackFrostBlocks.GRAY_ICE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
        }

        // One fluid per column, chosen by the sign of the broad reservoir noise, so nearby columns
        // mostly share it.
        BlockState reservoirFluid = reservoirNoise(seed, x, z) >= 0.0D
                ? BlackFrostMaterials.heavyOil()
                : BlackFrostMaterials.creosote();

        boolean changed = false;
        int bottomY = level.getMinBuildHeight();
        // Walks down through contiguous water until the first non-water block or the world floor.
        for (int y = topWaterY; y >= bottomY; y--) {
            cursor.set(x, y, z);
            if (!level.getBlockState(cursor).is(Blocks.WATER)) {
                break;
            }
            // The cell at iceY is skipped because it receives gray ice afterwards; under ice every
            // water cell lies below iceY and is filled.
            if (y < iceY) {
                changed |= level.setBlock(cursor, reservoirFluid, Block.UPDATE_CLIENTS);
            }
        }

        // The cursor is reset because the loop left it on the first non-water cell.
        changed |= level.setBlock(cursor.set(x, iceY, z), BlackFrostBlocks.GRAY_ICE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
        return changed;
    }

    /**
     * Package-visible; the 240-block scale gives wide patches, and a result of at least 0 picks
     * heavy oil, below 0 creosote.
     */
    static double reservoirNoise(long seed, int x, int z) {
        return octaveNoise(seed ^ RESERVOIR_SALT, x / 240.0D, z / 240.0D);
    }

    /**
     * Adds a second layer at 2.13 times the frequency with an offset and another seed; weights
     * 0.72 and 0.28 sum to 1, keeping the result in [-1, 1].
     */
    private static double octaveNoise(long seed, double x, double z) {
        double broad = valueNoise(seed, x, z);
        double detail = valueNoise(seed ^ 0x9E3779B97F4A7C15L, x * 2.13D + 17.4D, z * 2.13D - 9.7D);
        return broad * 0.72D + detail * 0.28D;
    }

    /**
     * Bilinear blend of the four lattice values around the point with smoothed weights; e.g. x =
     * 2.25 uses corners 2 and 3 with weight smooth(0.25) = 0.15625.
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
     * Mixes seed and integer corner into a 64-bit hash, then uses its top 53 bits as a fraction in
     * [0, 1) scaled to [-1, 1).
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
     * Casting truncates toward zero, so negative fractions step down one: -1.5 gives -2, while
     * -2.0 stays -2.
     */
    private static long fastFloor(double value) {
        long integer = (long) value;
        return value < integer ? integer - 1L : integer;
    }

    /**
     * Smoothstep 3t² - 2t³ has zero slope at 0 and 1, so values join without creases at cell
     * edges.
     */
    private static double smooth(double value) {
        return value * value * (3.0D - 2.0D * value);
    }

    private static double lerp(double a, double b, double delta) {
        return a + (b - a) * delta;
    }
}
