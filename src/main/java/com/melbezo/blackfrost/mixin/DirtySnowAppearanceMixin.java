/*
 * Overrides the static check that decides whether the block above makes snowy dirt show its snowy
 * variant, returning false for dirty snow. Any other cover block falls through to vanilla.
 */
package com.melbezo.blackfrost.mixin;

import com.melbezo.blackfrost.worldgen.ClusterFrozenMaterials;

import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SnowyDirtBlock.class)
abstract class DirtySnowAppearanceMixin {
    /**
     * The handler is static because its target method is static.
     */
    @Inject(method = "isSnowySetting", at = @At("HEAD"), cancellable = true, require = 1)
    private static void blackfrost$noWhiteCap(
            BlockState cover,
            CallbackInfoReturnable<Boolean> result
    ) {
        if (ClusterFrozenMaterials.isDirtySnow(cover)) {
            result.setReturnValue(false);
        }
    }
}
