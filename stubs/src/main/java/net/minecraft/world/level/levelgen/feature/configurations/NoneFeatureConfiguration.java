// Stand-in for Minecraft's NoneFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.*;

/**
 * This stub lacks Minecraft's INSTANCE.
 */
public final class NoneFeatureConfiguration {
    public static final Codec<NoneFeatureConfiguration> CODEC = new Codec<>() {};

    private NoneFeatureConfiguration() {}
}
