// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Unregistered, unlike Minecraft's particle types.
     */
    public static final SimpleParticleType BUBBLE = new SimpleParticleType(false);

    private ParticleTypes() {}
}
