// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final long seed;

    public ServerLevel(RegistryAccess registryAccess, Function<BlockPos, Holder<Biome>> biomes, long seed) {
        super(registryAccess, biomes, false);
        this.seed = seed;
    }

    @Override
    public long getSeed() { return seed; }
}
