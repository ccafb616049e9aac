// Stand-in for Minecraft's SnowyDirtBlock.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.MixinHooks;

public class SnowyDirtBlock extends Block {
    public static final Property<Boolean> SNOWY = BlockStateProperties.SNOWY;

    public SnowyDirtBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(SNOWY, false)));
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level,
                                     BlockPos pos, BlockPos neighborPos) {
        return direction == Direction.UP ? state.setValue(SNOWY, isSnowySetting(neighbor)) : state;
    }

    private static boolean isSnowySetting(BlockState cover) {
        CallbackInfoReturnable<Boolean> head = MixinHooks.run("HEAD", null, SnowyDirtBlock.class, "isSnowySetting", false, cover);
        return head.isCancelled() ? head.getReturnValue() : cover.is(BlockTags.SNOW);
    }
}
