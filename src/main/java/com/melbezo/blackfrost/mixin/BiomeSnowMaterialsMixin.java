/*
 * Hooks Biome.shouldSnow. Where the position is inside the build height and ClusterFrozenMaterials
 * treats the biome there as a cluster neighbour, its answer replaces the vanilla result. Otherwise
 * vanilla logic runs.
 */
package com.melbezo.blackfrost.mixin;

import com.melbezo.blackfrost.worldgen.ClusterFrozenMaterials;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Biome.class)
abstract class BiomeSnowMaterialsMixin {
    /**
     * require = 1 makes mixin loading fail if the injection point cannot be found.
     */
    @Inject(method = "shouldSnow", at = @At("HEAD"), cancellable = true, require = 1)
    private void blackfrost$snowSupport(
            LevelReader level,
            BlockPos pos,
            CallbackInfoReturnable<Boolean> result
    ) {
        if (!level.isOutsideBuildHeight(pos)
                && ClusterFrozenMaterials.isClusterNeighbor(level.getBiome(pos))) {
            // The double cast is needed to treat the mixin instance as the target Biome.
            result.setReturnValue(
                    ClusterFrozenMaterials.shouldSnow((Biome) (Object) this, level, pos)
            );
        }
    }
}
