package com.melbezo.blackfrost.mixin;

import com.melbezo.blackfrost.worldgen.ClusterFrozenMaterials;
import com.melbezo.blackfrost.worldgen.ClusterIceSurface;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({Level.class, WorldGenRegion.class})
abstract class ClusterBlockWriteMixin {
    /**
     * Block writes in the live world and in world generation go through the cluster remap first: a remapped
     * state is written in place of the given one, and cover that the ice surface refuses is not written.
     */
    @Inject(method = "setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;II)Z",
            at = @At("HEAD"), cancellable = true, require = 1)
    private void blackfrost$remapWrite(
            BlockPos pos,
            BlockState state,
            int flags,
            int recursionLeft,
            CallbackInfoReturnable<Boolean> result
    ) {
        LevelAccessor level = (LevelAccessor) (Object) this;
        BlockState remapped = ClusterFrozenMaterials.remap(level, pos, state);
        if (ClusterIceSurface.rejectWrite(level, pos, remapped)) {
            result.setReturnValue(false);
        } else if (remapped != state) {
            result.setReturnValue(level.setBlock(pos, remapped, flags, recursionLeft));
        }
    }

    /**
     * A write that happened clears the cover it leaves on cluster ice.
     */
    @Inject(method = "setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;II)Z",
            at = @At("RETURN"), require = 1)
    private void blackfrost$clearCover(
            BlockPos pos,
            BlockState state,
            int flags,
            int recursionLeft,
            CallbackInfoReturnable<Boolean> result
    ) {
        if (result.getReturnValue()) {
            ClusterIceSurface.afterWrite((LevelAccessor) (Object) this, pos, state);
        }
    }
}
