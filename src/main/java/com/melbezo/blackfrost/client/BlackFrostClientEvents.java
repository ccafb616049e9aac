/*
 * Registers the sprite-set provider for the cold ash particle on the client mod event bus, so the
 * particle type can be rendered with its textures.
 */
package com.melbezo.blackfrost.client;

import com.melbezo.blackfrost.SteamSteelBlackFrost;
import com.melbezo.blackfrost.registry.BlackFrostParticles;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = SteamSteelBlackFrost.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class BlackFrostClientEvents {
    private BlackFrostClientEvents() {
    }

    @SubscribeEvent
    public static void registerProviders(RegisterParticleProvidersEvent event) {
        // The event hands the particle's loaded sprite set to the Provider constructor, which
        // keeps it for every particle it creates.
        event.registerSpriteSet(BlackFrostParticles.COLD_ASH.get(), ColdAshParticle.Provider::new);
    }
}
