/*
 * Registers a single particle type, cold_ash, under the mod id; the holder resolves only once
 * PARTICLES is attached to the mod event bus.
 */
package com.melbezo.blackfrost.registry;

import com.melbezo.blackfrost.SteamSteelBlackFrost;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BlackFrostParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, SteamSteelBlackFrost.MOD_ID);

    /**
     * The false flag means this particle does not override the client's particle limiter.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> COLD_ASH =
            PARTICLES.register("cold_ash", () -> new SimpleParticleType(false));

    private BlackFrostParticles() {
    }
}
