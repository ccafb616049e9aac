// Stand-in for Minecraft's SnowLayerBlock: vanilla's survival, shape and melting.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class SnowLayerBlock extends Block {
    public static final MapCodec<SnowLayerBlock> CODEC = simpleCodec(SnowLayerBlock::new);
    public static final int MAX_HEIGHT = 8;
    public static final Property<Integer> LAYERS = BlockStateProperties.LAYERS;

    public SnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(LAYERS, 1)));
    }

    @Override
    public MapCodec<SnowLayerBlock> codec() { return CODEC; }

    /** A layer survives on a full top face or on eight layers of its own block, never on ice. */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        // Only ice is refused here; the game also refuses packed ice and barriers and allows honey
        // blocks and soul sand.
        if (below.is(Blocks.ICE)) {
            return false;
        }
        return below.is(this) && below.getValue(LAYERS) == MAX_HEIGHT
                || below.getCollisionShape(level, pos.below()).maxY() >= 1.0D;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return box(0.0D, 0.0D, 0.0D, 16.0D, (state.getValue(LAYERS) - 1) * 2.0D, 16.0D);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level,
                                     BlockPos pos, BlockPos neighborPos) {
        return state.canSurvive(level, pos) ? state : Blocks.AIR.defaultBlockState();
    }

    /** Melts in block light above 11. */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getBrightness(LightLayer.BLOCK, pos) > 11) {
            // Sets air with no drops; the game drops the snow's resources before removing it.
            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }
    }
}
