// Stand-in for NeoForge's LivingBreatheEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingBreatheEvent extends LivingEvent {
    private boolean canBreathe;
    /**
     * This is final here with no setter, unlike NeoForge's event, where setConsumeAirAmount can
     * change it.
     */
    private final int consumeAirAmount;
    private int refillAirAmount;

    public LivingBreatheEvent(LivingEntity entity, boolean canBreathe, int consumeAirAmount, int refillAirAmount) {
        super(entity);
        this.canBreathe = canBreathe;
        this.consumeAirAmount = consumeAirAmount;
        this.refillAirAmount = refillAirAmount;
    }

    public boolean canBreathe() { return canBreathe; }

    public void setCanBreathe(boolean canBreathe) { this.canBreathe = canBreathe; }

    public int getConsumeAirAmount() { return consumeAirAmount; }

    public int getRefillAirAmount() { return refillAirAmount; }

    public void setRefillAirAmount(int refillAirAmount) { this.refillAirAmount = refillAirAmount; }
}
