/*
 * Ash layers behave like snow layers, except that they never melt, can also stand on powder ash,
 * and lose their collision when powder ash lies beneath them. Collision is decided by
 * hasLooseAshFoundation, which walks down through a stack of full layers until it reaches powder
 * ash or any other block.
 */
package com.melbezo.blackfrost.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Snow-like ash layer that can also rest on powder ash. */
public final class AshLayerBlock extends SnowLayerBlock {
    /**
     * Typed as SnowLayerBlock so that codec() can override the parent's signature.
     */
    public static final MapCodec<SnowLayerBlock> CODEC = simpleCodec(AshLayerBlock::new);

    public AshLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<SnowLayerBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Powder ash is accepted first. Any other block below falls back to the usual snow-layer
        // support rules.
        return level.getBlockState(pos.below()).getBlock() instanceof PowderAshBlock
                || super.canSurvive(state, level, pos);
    }

    @Override
    protected VoxelShape getCollisionShape(
            BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // With no collision, entities sink through the layer into the ash under it instead of
        // standing on top.
        return hasLooseAshFoundation(level, pos) ? Shapes.empty() : super.getCollisionShape(state, level, pos, context);
    }

    /**
     * True when the layer rests on powder ash, either directly or through a column of full
     * (eight-layer) ash layers; such a layer has no collision.
     */
    private boolean hasLooseAshFoundation(BlockGetter level, BlockPos pos) {
        // Starts one block below the layer itself.
        BlockPos.MutableBlockPos below = pos.mutable().move(Direction.DOWN);
        // Stops at the bottom of the world, so a column of full layers with nothing under it ends
        // in false rather than looping forever.
        while (below.getY() >= level.getMinBuildHeight()) {
            BlockState support = level.getBlockState(below);
            if (support.getBlock() instanceof PowderAshBlock) {
                return true;
            }
            // For example, a layer at y=10 over full layers at y=9 and y=8 and powder ash at y=7
            // returns true. If the layer at y=8 held four layers, the walk would stop there and
            // return false.
            if (!support.is(this) || support.getValue(LAYERS) != MAX_HEIGHT) {
                return false;
            }
            below.move(Direction.DOWN);
        }
        return false;
    }

    /**
     * Leaving this empty replaces the snow-layer tick, which would otherwise melt the layer in
     * bright light.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Ash layers do not melt.
    }
}
