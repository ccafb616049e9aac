package com.melbezo.blackfrost.worldgen;

import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Frozen-material remapping for cluster biomes and snow placement checks. */
public final class ClusterFrozenMaterials {
    private ClusterFrozenMaterials() {
    }

    /**
     * A biome without a registry key is tested under the empty id.
     */
    public static boolean isClusterNeighbor(Holder<Biome> biome) {
        return ClusterMaterialPolicy.appliesTo(
                biome.unwrapKey().map(key -> key.location().toString()).orElse(""));
    }

    public static boolean isCandidate(BlockState state) {
        return state.is(Blocks.SNOW) || state.is(Blocks.SNOW_BLOCK) || state.is(Blocks.POWDER_SNOW)
                || state.is(Blocks.ICE) || state.is(Blocks.FROSTED_ICE) || hasWhiteCap(state);
    }

    /**
     * Non-candidates come back unchanged.
     */
    public static BlockState remap(LevelReader level, BlockPos pos, BlockState state) {
        if (!isCandidate(state)) return state;
        String biome = level.getBiome(pos).unwrapKey()
                .map(key -> key.location().toString()).orElse("");
        // In cluster biomes, snow-capped blocks only lose the SNOWY flag instead of being
        // replaced.
        if (hasWhiteCap(state) && ClusterMaterialPolicy.appliesTo(biome)) {
            return state.setValue(BlockStateProperties.SNOWY, false);
        }
        String oldId = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        String replacement = ClusterMaterialPolicy.replacement(biome, oldId);
        // A replacement equal to the old id means no mapping applies.
        if (replacement.equals(oldId)) return state;
        BlockState result = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(replacement)).defaultBlockState();
        // Snow layer count carries over when the original state has one.
        return state.hasProperty(SnowLayerBlock.LAYERS)
                ? result.setValue(SnowLayerBlock.LAYERS, state.getValue(SnowLayerBlock.LAYERS))
                : result;
    }

    public static boolean hasWhiteCap(BlockState state) {
        return state.hasProperty(BlockStateProperties.SNOWY) && state.getValue(BlockStateProperties.SNOWY);
    }

    public static boolean isDirtySnow(BlockState state) {
        return state.is(BlackFrostBlocks.DIRTY_SNOW.get()) || state.is(BlackFrostBlocks.DIRTY_SNOW_BLOCK.get())
                || state.is(BlackFrostBlocks.DIRTY_POWDER_SNOW.get());
    }

    /**
     * Snow placement check in the style of vanilla: a cold biome, inside the
     * build height, block light below 10, an air, snow or single dirty snow cell, and
     * a dirty snow layer that could survive there.
     */
    public static boolean shouldSnow(Biome biome, LevelReader level, BlockPos pos) {
        // False for biomes warm enough to rain, positions outside build height, or block light 10
        // or more.
        if (biome.warmEnoughToRain(pos) || level.isOutsideBuildHeight(pos)
                || level.getBrightness(LightLayer.BLOCK, pos) >= 10) return false;
        BlockState state = level.getBlockState(pos);
        // Existing vanilla snow layers also accept more snow. Snowfall writes one fresh layer over
        // dirty snow, so only a single dirty layer counts.
        return (state.isAir() || state.is(Blocks.SNOW)
                || state.is(BlackFrostBlocks.DIRTY_SNOW.get()) && state.getValue(SnowLayerBlock.LAYERS) == 1)
                && BlackFrostBlocks.DIRTY_SNOW.get().defaultBlockState().canSurvive(level, pos);
    }
}
