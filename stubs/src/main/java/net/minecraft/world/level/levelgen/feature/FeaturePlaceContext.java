// Stand-in for Minecraft's FeaturePlaceContext.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

/**
 * Unlike Minecraft's, carries no config or random source.
 */
public record FeaturePlaceContext<FC>(WorldGenLevel level, ChunkGenerator chunkGenerator, BlockPos origin) {
}
