// Stand-in for Minecraft's LivingEntity: air, breathing and drowning through NeoForge's events.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

import org.jetbrains.annotations.*;

public class LivingEntity extends Entity {
    private int airSupply = getMaxAirSupply();
    private float health = 20.0F;
    private @Nullable DamageSource lastDamageSource;

    public LivingEntity(Level level) { super(level); }

    public int getMaxAirSupply() { return 300; }

    public int getAirSupply() { return airSupply; }

    public void setAirSupply(int air) { airSupply = air; }

    public float getHealth() { return health; }

    public @Nullable DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    /**
     * Breathes before moving: with eyes out of water the air refills by 4 a tick, else it drains by 1. Out of
     * air, the drown event fires; at -20 the entity drowns: bubbles, air back to 0 and 2 damage.
     */
    @Override
    public void tick() {
        // Any fluid at the eyes blocks breathing; Minecraft asks whether the entity can drown in
        // it and spares bubble columns.
        boolean canBreathe = level().getFluidState(BlockPos.containing(getEyePosition())).isEmpty();
        LivingBreatheEvent breathe = NeoForge.EVENT_BUS.post(new LivingBreatheEvent(this, canBreathe, 1, 4));
        setAirSupply(breathe.canBreathe()
                ? Math.min(getAirSupply() + breathe.getRefillAirAmount(), getMaxAirSupply())
                : getAirSupply() - breathe.getConsumeAirAmount());
        if (getAirSupply() <= 0) {
            LivingDrownEvent drown = NeoForge.EVENT_BUS.post(new LivingDrownEvent(this, getAirSupply() <= -20, 2.0F, 8));
            if (drown.isDrowning()) {
                for (int i = 0; i < drown.getBubbleCount(); i++) {
                    // Bubbles start at the eyes with no motion; Minecraft scatters them randomly.
                    level().addParticle(ParticleTypes.BUBBLE, getEyePosition().x(), getEyePosition().y(), getEyePosition().z(), 0, 0, 0);
                }
                if (!drown.isCanceled()) {
                    setAirSupply(0);
                    hurt(new DamageSource(registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(
                            ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("drown")))), drown.getDamageAmount());
                }
            }
        }
        super.tick();
    }
}
