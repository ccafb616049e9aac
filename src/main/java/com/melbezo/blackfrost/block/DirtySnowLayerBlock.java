package com.melbezo.blackfrost.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Snow layer darkened by ash; it survives, stacks and melts as vanilla snow does. */
public final class DirtySnowLayerBlock extends SnowLayerBlock {
    /**
     * Typed as SnowLayerBlock so it matches the return type of the inherited codec().
     */
    public static final MapCodec<SnowLayerBlock> CODEC = simpleCodec(DirtySnowLayerBlock::new);

    public DirtySnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<SnowLayerBlock> codec() {
        return CODEC;
    }
}
