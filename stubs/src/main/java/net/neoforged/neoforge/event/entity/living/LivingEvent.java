// Stand-in for NeoForge's LivingEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

/**
 * Extends Event directly; NeoForge's LivingEvent extends EntityEvent.
 */
public abstract class LivingEvent extends Event {
    private final LivingEntity entity;

    protected LivingEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }
}
