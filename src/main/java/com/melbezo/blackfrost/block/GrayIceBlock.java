/*
 * Gray ice spreads itself one block at a time on random ticks. A tick that survives the parent's
 * handling and a one-in-three roll inside the Black Frost biome tries the four horizontal
 * neighbours, starting from a random one. It turns the first neighbour that is open source water
 * or vanilla ice into gray ice, provided that neighbour also lies in the biome.
 */
package com.melbezo.blackfrost.block;

import com.mojang.serialization.MapCodec;
import com.melbezo.blackfrost.worldgen.BlackFrostBiomePlacement;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Ice that spreads over neighboring exposed water and vanilla ice within the Black Frost biome. */
public final class GrayIceBlock extends IceBlock {
    public static final MapCodec<GrayIceBlock> CODEC = simpleCodec(GrayIceBlock::new);
    private static final Direction[] HORIZONTAL_DIRECTIONS =
            {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    public GrayIceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends GrayIceBlock> codec() {
        return CODEC;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent tick may replace the block, so the state is read again below before
        // spreading.
        super.randomTick(state, level, pos, random);
        // Any one of these failing ends the tick: the block is gone, it is outside the biome, or
        // the roll of nextInt(3) is not 0.
        if (!level.getBlockState(pos).is(this) || !BlackFrostBiomePlacement.isBlackFrost(level.getBiome(pos))
                || random.nextInt(3) != 0) {
            return;
        }

        // A random starting index keeps the spread from favouring one direction. For example,
        // index 2 checks WEST, EAST, NORTH, SOUTH in that order.
        int firstDirection = random.nextInt(HORIZONTAL_DIRECTIONS.length);
        for (int offset = 0; offset < HORIZONTAL_DIRECTIONS.length; offset++) {
            Direction direction = HORIZONTAL_DIRECTIONS[
                    (firstDirection + offset) % HORIZONTAL_DIRECTIONS.length];
            BlockPos targetPos = pos.relative(direction);
            BlockState targetState = level.getBlockState(targetPos);
            // Checked per neighbour, so the ice stops at the biome border.
            if (!BlackFrostBiomePlacement.isBlackFrost(level.getBiome(targetPos))) {
                continue;
            }

            // Only source water with air directly above freezes, so flowing water and covered
            // water are left alone.
            boolean exposedSourceWater = targetState.is(Blocks.WATER)
                    && targetState.getFluidState().isSource()
                    && level.getBlockState(targetPos.above()).isAir();
            boolean vanillaIce = targetState.is(Blocks.ICE) || targetState.is(Blocks.FROSTED_ICE);
            if (exposedSourceWater || vanillaIce) {
                // At most one neighbour is converted per tick.
                level.setBlockAndUpdate(targetPos, defaultBlockState());
                return;
            }
        }
    }
}
