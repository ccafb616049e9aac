// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);

    int getBrightness(LightLayer layer, BlockPos pos);

    RegistryAccess registryAccess();

    boolean isClientSide();

    default Holder<Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ) {
        return getBiome(new BlockPos(QuartPos.toBlock(quartX), QuartPos.toBlock(quartY), QuartPos.toBlock(quartZ)));
    }

    /** Open sky: nothing but air above, up to the build height. */
    default boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) {
                return false;
            }
        }
        return true;
    }

    default boolean hasChunkAt(BlockPos pos) {
        return true;
    }

    /** The first free y above the highest block that is not air. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) {
                return y + 1;
            }
        }
        return getMinBuildHeight();
    }
}
