/*
 * Classifies block states as surface ice or snow cover and wraps a block write at one position
 * with two hooks that hand the decision to ClusterIcePolicy. Callers use rejectWrite before a
 * write to veto a cover block, and afterWrite once the block is placed. Both hooks build a Column
 * view over the vertical x/z column of the written position, which reads, classifies and clears
 * blocks in the live level.
 */
package com.melbezo.blackfrost.worldgen;

import com.melbezo.blackfrost.SteamSteelBlackFrost;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class ClusterIceSurface {
    /**
     * A state counts as ice if it carries this mod tag or its block is any IceBlock subclass.
     */
    private static final TagKey<Block> SURFACE_ICE = TagKey.create(Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath(SteamSteelBlackFrost.MOD_ID, "surface_ice"));
    private ClusterIceSurface() {}
    public static boolean isIce(BlockState state) { return state.is(SURFACE_ICE) || state.getBlock() instanceof IceBlock; }
    /**
     * Cover means the snow tag, powder snow, or any SnowLayerBlock subclass, so modded snow layers
     * count too.
     */
    public static boolean isCover(BlockState state) { return state.is(BlockTags.SNOW) || state.is(Blocks.POWDER_SNOW) || state.getBlock() instanceof SnowLayerBlock; }
    /** Returns true when a cover block written at this position should be rejected. */
    public static boolean rejectWrite(LevelAccessor level, BlockPos pos, BlockState state) {
        // Non-cover states, including ice, are never rejected here, so the policy is asked only
        // about cover.
        return isCover(state) && ClusterIcePolicy.rejectCover(column(level, pos), pos.getY());
    }
    /** Runs the column policy after an ice or cover block has been written. */
    public static void afterWrite(LevelAccessor level, BlockPos pos, BlockState state) {
        if (isIce(state) || isCover(state)) ClusterIcePolicy.afterWrite(column(level, pos), pos.getY());
    }
    /**
     * Each query builds a fresh position and reads the level state at call time, so the policy
     * sees any blocks it has just cleared.
     */
    private static ClusterIcePolicy.Column column(LevelAccessor level, BlockPos origin) {
        int x = origin.getX(), z = origin.getZ();
        return new ClusterIcePolicy.Column() {
            private BlockPos at(int y) { return new BlockPos(x, y, z); }
            public int minY() { return level.getMinBuildHeight(); }
            public int maxY() { return level.getMaxBuildHeight(); }
            public boolean ice(int y) { return isIce(level.getBlockState(at(y))); }
            public boolean cover(int y) { return isCover(level.getBlockState(at(y))); }
            public boolean cluster(int y) {
                // The biome is matched by its registry id as a "namespace:path" string.
                return ClusterMaterialPolicy.isCluster(level.getBiome(at(y)).unwrapKey()
                        .map(key -> key.location().toString()).orElse(""));
            }
            // UPDATE_CLIENTS sends the change to clients without notifying neighbours.
            public void clear(int y) { level.setBlock(at(y), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS); }
        };
    }
}
