// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.feature.*;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY =
            new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("root")), null);
    public static final Registry<Block> BLOCK = add(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = add(Registries.ITEM, "air");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE, null);
    public static final Registry<Feature<?>> FEATURE = add(Registries.FEATURE, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB, null);

    private BuiltInRegistries() {}

    /**
     * Runs no bootstrap, whereas Minecraft's registries load their contents through one.
     */
    private static <T> Registry<T> add(ResourceKey<Registry<T>> key, String defaultId) {
        Registry<T> registry = new Registry<>(key, defaultId == null ? null : ResourceLocation.parse(defaultId));
        REGISTRY.register(key.location(), registry);
        return registry;
    }
}
