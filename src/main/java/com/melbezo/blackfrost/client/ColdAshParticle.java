/*
 * Defines a client-only drifting ash particle that lives only outdoors in cluster biomes. The
 * provider creates one only where the outdoor check passes. Each tick the particle replaces its
 * velocity with ColdAshMotion wind and fall, and the base particle then moves and ages it. It
 * removes itself when it lands or enters fluid, or when a check every eighth tick finds it no
 * longer outdoors; otherwise its alpha follows a fade-in and fade-out.
 */
package com.melbezo.blackfrost.client;

import com.melbezo.blackfrost.worldgen.ClusterMaterialPolicy;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;

public final class ColdAshParticle extends TextureSheetParticle {
    /**
     * These initialisers run after the super constructor has set random. The phase offsets each
     * particle's flutter.
     */
    private final double phase = random.nextDouble() * Math.PI * 2.0D;
    private final double fall = ColdAshMotion.fallSpeed(random.nextDouble());
    private final float maximumAlpha = 0.35F + random.nextFloat() * 0.20F;

    private ColdAshParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        // The lifetime is 160 to 260 ticks, since nextInt(101) yields 0 to 100.
        lifetime = 160 + random.nextInt(101);
        quadSize = 0.035F + random.nextFloat() * 0.020F;
        // Zero gravity and friction 1 leave the velocity set in tick untouched during the move.
        // hasPhysics lets collisions set onGround.
        gravity = 0.0F;
        friction = 1.0F;
        hasPhysics = true;
        setSize(0.02F, 0.02F);

        float shade = 0.43F + random.nextFloat() * 0.16F;
        setColor(shade * 0.90F, shade * 0.96F, shade);
        // The particle starts invisible, and tick raises its alpha through the fade-in.
        setAlpha(0.0F);
        pickSprite(sprites);
    }

    @Override
    public void tick() {
        double time = level.getGameTime();
        xd = ColdAshMotion.windX(time, phase);
        yd = fall;
        zd = ColdAshMotion.windZ(time, phase);

        // super.tick moves by xd, yd and zd, increments age and removes the particle at its
        // lifetime. The removed check skips further lookups for a particle that has ended.
        super.tick();
        if (removed) {
            return;
        }

        BlockPos pos = BlockPos.containing(x, y, z);
        // The costlier outdoor check only runs every eighth tick.
        boolean dry = level.getFluidState(pos).isEmpty()
                && (age % 8 != 0 || outside(level, pos));
        if (onGround || !dry) {
            remove();
        } else {
            setAlpha(ColdAshMotion.opacity(age, lifetime, maximumAlpha));
        }
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    private static boolean outside(ClientLevel level, BlockPos pos) {
        // hasChunkAt is checked first, so block, sky and biome lookups never touch an unloaded
        // chunk.
        return level.hasChunkAt(pos)
                && level.getBlockState(pos).isAir()
                && level.canSeeSky(pos)
                && ClusterMaterialPolicy.isCluster(level.getBiome(pos)
                        .unwrapKey()
                        .map(key -> key.location().toString())
                        .orElse(""));
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(
                SimpleParticleType type,
                ClientLevel level,
                double x,
                double y,
                double z,
                double dx,
                double dy,
                double dz
        ) {
            // Returning null means no particle is made for a spawn point indoors, underground or
            // outside a cluster biome.
            return outside(level, BlockPos.containing(x, y, z))
                    ? new ColdAshParticle(level, x, y, z, sprites)
                    : null;
        }
    }
}
