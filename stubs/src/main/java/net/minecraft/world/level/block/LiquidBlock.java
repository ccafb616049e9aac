// Stand-in for Minecraft's LiquidBlock: a fluid block whose level 0 is a source.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public LiquidBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.LEVEL, 0)));
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return new FluidState(false, state.getValue(BlockStateProperties.LEVEL) == 0);
    }
}
