// Stand-in for Minecraft's Biome: a base temperature and vanilla's snowfall rule.
package net.minecraft.world.level.biome;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import standin.*;

public final class Biome {
    private final float baseTemperature;

    public Biome(float baseTemperature) { this.baseTemperature = baseTemperature; }

    public float getBaseTemperature() { return baseTemperature; }

    public boolean warmEnoughToRain(BlockPos pos) { return baseTemperature >= 0.15F; }

    /** Snow falls where it is too cold to rain, block light is below 10, and a snow layer fits into air or snow. */
    public boolean shouldSnow(LevelReader level, BlockPos pos) {
        var head = MixinHooks.run("HEAD", this, Biome.class, "shouldSnow", false, level, pos);
        if (head.isCancelled()) {
            return head.getReturnValue();
        }
        if (warmEnoughToRain(pos) || level.isOutsideBuildHeight(pos) || level.getBrightness(LightLayer.BLOCK, pos) >= 10) {
            return false;
        }
        BlockState state = level.getBlockState(pos);
        return (state.isAir() || state.is(Blocks.SNOW)) && Blocks.SNOW.defaultBlockState().canSurvive(level, pos);
    }
}
