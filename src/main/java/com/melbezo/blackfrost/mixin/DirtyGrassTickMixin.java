/*
 * Injects at the start of the random tick of spreading grass-like blocks. A white-capped block
 * with dirty snow directly above has its snowy property cleared before vanilla logic continues.
 * The callback is not cancellable, so the vanilla random tick always runs afterwards with the
 * state it was given.
 */
package com.melbezo.blackfrost.mixin;

import com.melbezo.blackfrost.worldgen.ClusterFrozenMaterials;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpreadingSnowyDirtBlock.class)
abstract class DirtyGrassTickMixin {
    /**
     * Random ticks happen only on the server, which is why a ServerLevel is received here and the
     * update must be sent to clients.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), require = 1)
    private void blackfrost$refreshOldWhiteCap(
            BlockState state,
            ServerLevel level,
            BlockPos pos,
            RandomSource random,
            CallbackInfo callback
    ) {
        // Clears a leftover snowy flag on grass beneath dirty snow, in line with
        // DirtySnowAppearanceMixin. UPDATE_CLIENTS sends the change to clients without neighbour
        // updates.
        if (ClusterFrozenMaterials.hasWhiteCap(state)
                && ClusterFrozenMaterials.isDirtySnow(level.getBlockState(pos.above()))) {
            // The block above is read from the level, while the block itself comes from the passed
            // state. The new state therefore keeps every other property of the old one.
            level.setBlock(pos, state.setValue(BlockStateProperties.SNOWY, false), Block.UPDATE_CLIENTS);
        }
    }
}
