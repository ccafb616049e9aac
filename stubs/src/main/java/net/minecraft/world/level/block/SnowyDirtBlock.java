// Stand-in for Minecraft's SnowyDirtBlock.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

import org.spongepowered.asm.mixin.injection.callback.*;

import standin.*;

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
        // HEAD handlers from the mod's mixins run here instead of Mixin weaving; no RETURN
        // injection point is offered.
        CallbackInfoReturnable<Boolean> head = MixinHooks.run("HEAD", null, SnowyDirtBlock.class, "isSnowySetting", false, cover);
        return head.isCancelled() ? head.getReturnValue() : cover.is(BlockTags.SNOW);
    }
}
