// Stand-in for Minecraft's SpreadingSnowyDirtBlock: grass spreads to a free dirt neighbour.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

import standin.*;

public class SpreadingSnowyDirtBlock extends SnowyDirtBlock {
    public SpreadingSnowyDirtBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (MixinHooks.run("HEAD", this, SpreadingSnowyDirtBlock.class, "randomTick", null, state, level, pos, random)
                .isCancelled()) {
            return;
        }
        // Tries one neighbour per tick; the game tries four spots nearby and checks light.
        BlockPos target = pos.relative(Direction.values()[2 + random.nextInt(4)]);
        if (level.getBlockState(target).is(Blocks.DIRT) && level.getBlockState(target.above()).isAir()) {
            level.setBlockAndUpdate(target, defaultBlockState());
        }
    }
}
