// Stand-in for NeoForge's LivingDrownEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class LivingDrownEvent extends LivingEvent implements ICancellableEvent {
    /**
     * The drowning flag and damage are fixed here; NeoForge's event also offers setDrowning and
     * setDamageAmount.
     */
    private final boolean isDrowning;
    private final float damageAmount;
    private int bubbleCount;

    public LivingDrownEvent(LivingEntity entity, boolean isDrowning, float damageAmount, int bubbleCount) {
        super(entity);
        this.isDrowning = isDrowning;
        this.damageAmount = damageAmount;
        this.bubbleCount = bubbleCount;
    }

    public boolean isDrowning() { return isDrowning; }

    public float getDamageAmount() { return damageAmount; }

    public int getBubbleCount() { return bubbleCount; }

    public void setBubbleCount(int bubbleCount) { this.bubbleCount = bubbleCount; }
}
