// Stand-in for Minecraft's ClientLevel: tints blocks through registered colour resolvers.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

public class ClientLevel extends Level implements BlockAndTintGetter {
    /** The resolvers a client level keeps tint caches for, filled by RegisterColorHandlersEvent.ColorResolvers. */
    public static final List<ColorResolver> COLOR_RESOLVERS = new ArrayList<>();

    public ClientLevel(RegistryAccess registryAccess, Function<BlockPos, Holder<Biome>> biomes) {
        super(registryAccess, biomes, true);
    }

    /** The resolver's colour for the biome at the position; an unregistered resolver has no tint cache. */
    @Override
    public int getBlockTint(BlockPos pos, ColorResolver resolver) {
        if (!COLOR_RESOLVERS.contains(resolver)) {
            throw new IllegalStateException("No tint cache for an unregistered colour resolver");
        }
        return resolver.getColor(getBiome(pos).value(), pos.getX(), pos.getZ());
    }
}
