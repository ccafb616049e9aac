/*
 * Slows entities inside loose material by a fixed factor taken from AshPhysics. Powder ash and
 * dirty powder snow both call inside from their entityInside. The flag decides whether a falling
 * entity keeps its fall distance.
 */
package com.melbezo.blackfrost.block;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Shared movement resistance for powder ash and dirty powder snow. */
public final class LooseMaterialMovement {
    /**
     * Works out to (0.25, 0.35, 0.25): a quarter of horizontal speed and 35% of vertical speed.
     */
    private static final Vec3 RESISTANCE = new Vec3(
            AshPhysics.horizontalVelocity(1.0),
            AshPhysics.verticalVelocity(1.0),
            AshPhysics.horizontalVelocity(1.0));

    private LooseMaterialMovement() {
    }

    public static void inside(BlockState state, Entity entity, boolean preserveFallDistance) {
        // Entities without physics, spectators and flying players pass through unslowed.
        if (entity.noPhysics || entity.isSpectator()
                || entity instanceof Player player && player.getAbilities().flying) {
            return;
        }
        // makeStuckInBlock clears the fall distance, so it is saved first and put back only when
        // the caller asks for it.
        float fallDistance = entity.fallDistance;
        entity.makeStuckInBlock(state, RESISTANCE);
        if (preserveFallDistance) {
            entity.fallDistance = fallDistance;
        }
    }
}
