// Stand-in for Minecraft's LevelAccessor (with LevelWriter).
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface LevelAccessor extends LevelReader {
    /** Flags: 1 notifies neighbours, 2 sends to clients, 16 skips neighbour shape updates. */
    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

    default boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    void levelEvent(int type, BlockPos pos, int data);
}
