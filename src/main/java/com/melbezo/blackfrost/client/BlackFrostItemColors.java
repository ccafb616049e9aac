/*
 * Gives client-side colour handlers to the two tinted ice blocks, their block items and the two
 * powder buckets. Each ice handler tints only layer 0 with its fixed colour. Every other layer
 * gets opaque white, which leaves the texture unchanged. The item handlers reuse the same
 * constants, so an ice block looks the same placed and in hand.
 */
package com.melbezo.blackfrost.client;

import com.melbezo.blackfrost.SteamSteelBlackFrost;
import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = SteamSteelBlackFrost.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class BlackFrostItemColors {
    /**
     * Tints are full-alpha ARGB values. The alpha byte is 0xFF.
     */
    private static final int GRAY_ICE_TINT = 0xFF514F45;
    private static final int DIRTY_ICE_TINT = 0xFF51422E;

    private BlackFrostItemColors() {
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // A model face with tint index 0 is multiplied by the ice tint, and any other index, such
        // as an untinted overlay, stays white.
        event.register(
                (state, level, pos, tintIndex) -> tintIndex == 0 ? GRAY_ICE_TINT : 0xFFFFFFFF,
                BlackFrostBlocks.GRAY_ICE.get()
        );
        event.register(
                (state, level, pos, tintIndex) -> tintIndex == 0 ? DIRTY_ICE_TINT : 0xFFFFFFFF,
                BlackFrostBlocks.DIRTY_ICE.get()
        );
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // The bucket handlers ignore tintIndex, so every tinted layer of the bucket model gets the
        // same colour.
        event.register((stack, tintIndex) -> 0xFF96999C, BlackFrostBlocks.POWDER_ASH_BUCKET);
        event.register((stack, tintIndex) -> 0xFFD1CBC0, BlackFrostBlocks.DIRTY_POWDER_SNOW_BUCKET);
        // The items are registered with the same rule as their blocks, so layer 0 alone takes the
        // tint.
        event.register(
                (stack, tintIndex) -> tintIndex == 0 ? GRAY_ICE_TINT : 0xFFFFFFFF,
                BlackFrostBlocks.GRAY_ICE_ITEM
        );
        event.register(
                (stack, tintIndex) -> tintIndex == 0 ? DIRTY_ICE_TINT : 0xFFFFFFFF,
                BlackFrostBlocks.DIRTY_ICE_ITEM
        );
    }
}
