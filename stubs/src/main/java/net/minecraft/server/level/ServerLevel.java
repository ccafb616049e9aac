// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements WorldGenLevel {
    private final long seed;

    public ServerLevel(RegistryAccess registryAccess, Function<BlockPos, Holder<Biome>> biomes, long seed) {
        super(registryAccess, biomes, false);
        this.seed = seed;
    }

    @Override
    public long getSeed() { return seed; }
}
