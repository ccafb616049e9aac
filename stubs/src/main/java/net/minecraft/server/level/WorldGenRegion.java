// Stand-in for Minecraft's WorldGenRegion.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;

import standin.*;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;

    public WorldGenRegion(ServerLevel level) { this.level = level; }

    /** Writes straight into the chunk: world generation runs no neighbour updates. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        var head = MixinHooks.run("HEAD", this, WorldGenRegion.class, "setBlock", false, pos, state, flags, recursionLeft);
        if (head.isCancelled()) {
            return head.getReturnValue();
        }
        // Checks only the build height, not whether the region may write that chunk as in
        // Minecraft.
        boolean written = !isOutsideBuildHeight(pos);
        if (written) {
            level.setBlockState(pos, state);
        }
        return MixinHooks.run("RETURN", this, WorldGenRegion.class, "setBlock", written, pos, state, flags, recursionLeft)
                .getReturnValue();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return level.getBiome(pos); }

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) { return level.getBrightness(layer, pos); }

    @Override
    public int getMinBuildHeight() { return level.getMinBuildHeight(); }

    @Override
    public int getMaxBuildHeight() { return level.getMaxBuildHeight(); }

    @Override
    public RegistryAccess registryAccess() { return level.registryAccess(); }

    @Override
    public boolean isClientSide() { return false; }

    @Override
    public long getSeed() { return level.getSeed(); }

    /**
     * Forwards to the level, whereas Minecraft's WorldGenRegion ignores level events.
     */
    @Override
    public void levelEvent(int type, BlockPos pos, int data) { level.levelEvent(type, pos, data); }
}
