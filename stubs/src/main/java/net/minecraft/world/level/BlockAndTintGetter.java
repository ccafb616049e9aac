// Stand-in for Minecraft's BlockAndTintGetter: a level that gives block tints through colour resolvers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    int getBlockTint(BlockPos pos, ColorResolver resolver);
}
