// Stand-in for Minecraft's LiquidBlock: a fluid block whose level 0 is a source.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
    /**
     * Minecraft's constructor also takes the fluid; this stub holds none.
     */
    public LiquidBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.LEVEL, 0)));
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return new FluidState(false, state.getValue(BlockStateProperties.LEVEL) == 0);
    }
}
