// Stand-in for Minecraft's BlockColors: block tints by block, with vanilla's spruce leaves.
package net.minecraft.client.color.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import org.jetbrains.annotations.*;

public final class BlockColors {
    private final Map<Block, BlockColor> colors = new HashMap<>();

    public BlockColors() {
        // Only spruce leaves here, whereas vanilla's default set also tints grass, foliage, water
        // and redstone.
        register((state, level, pos, tintIndex) -> FoliageColor.getEvergreenColor(), Blocks.SPRUCE_LEAVES);
    }

    public void register(BlockColor color, Block... blocks) {
        for (Block block : blocks) {
            colors.put(block, color);
        }
    }

    public int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        BlockColor color = colors.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, level, pos, tintIndex);
    }
}
