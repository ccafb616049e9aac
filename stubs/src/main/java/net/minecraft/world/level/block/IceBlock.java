// Stand-in for Minecraft's IceBlock: vanilla ice melting into water in bright block light.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class IceBlock extends Block {
    public static final MapCodec<IceBlock> CODEC = simpleCodec(IceBlock::new);

    public IceBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public MapCodec<? extends IceBlock> codec() { return CODEC; }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getBrightness(LightLayer.BLOCK, pos) > 11) {
            // Always becomes water here; the game removes the ice instead in ultra-warm
            // dimensions.
            level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        }
    }
}
