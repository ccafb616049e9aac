/*
 * Tints vanilla spruce leaves differently inside a fixed set of cluster biomes, using a custom
 * biome colour resolver. The resolver turns each sampled biome's registry key into a shade mask
 * through ClusterPalette. It has to be registered with the client before the level can cache and
 * blend it. The leaves' block colour handler then multiplies the evergreen foliage colour by the
 * blended mask at the leaf position.
 */
package com.melbezo.blackfrost.client;

import com.melbezo.blackfrost.SteamSteelBlackFrost;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = SteamSteelBlackFrost.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClusterColorResolvers {
    /**
     * Called per sampled biome. With no client level loaded it returns white, the neutral mask,
     * since no biome registry can be read.
     */
    public static final ColorResolver SPRUCE_SHADE = (biome, x, z) -> {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            return 0xFFFFFF;
        }

        // The biome registry comes from the live level's registry access, because biomes are
        // data-driven. A biome missing from that registry gives a null key.
        ResourceLocation key = level.registryAccess()
                .registryOrThrow(Registries.BIOME)
                .getKey(biome);
        return ClusterPalette.shadeMask(key == null ? "" : key.toString());
    };

    private ClusterColorResolvers() {
    }

    @SubscribeEvent
    public static void registerColorResolvers(RegisterColorHandlersEvent.ColorResolvers event) {
        // Registering the resolver lets ClientLevel build a tint cache for it, so later
        // getBlockTint calls with SPRUCE_SHADE can be answered.
        event.register(SPRUCE_SHADE);
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Spruce leaves keep the evergreen foliage colour, shaded by the mask at their position.
        event.register((state, level, pos, tintIndex) -> ClusterPalette.applyShade(FoliageColor.getEvergreenColor(),
                level == null || pos == null ? 0xFFFFFF : level.getBlockTint(pos, SPRUCE_SHADE)), Blocks.SPRUCE_LEAVES);
    }
}
