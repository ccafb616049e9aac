// Stand-in for Minecraft's IceBlock: vanilla ice melting into water in bright block light.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class IceBlock extends Block {
    public static final MapCodec<IceBlock> CODEC = simpleCodec(IceBlock::new);

    public IceBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public MapCodec<? extends IceBlock> codec() { return CODEC; }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getBrightness(LightLayer.BLOCK, pos) > 11) {
            level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        }
    }
}
