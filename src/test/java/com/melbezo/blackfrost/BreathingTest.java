/*
 * Checks the air supply of living entities with powder ash at their feet or at their eyes, the
 * damage once air runs out, and that spectators and invulnerable players are left alone.
 */
package com.melbezo.blackfrost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class BreathingTest {
    /** The air after one tick from 100, for an entity at y 64 with its eyes in y 65; breathing refills 4. */
    private static int airAfterTick(LivingEntity entity) {
        entity.setPos(0.5D, 64.0D, 0.5D);
        entity.setAirSupply(100);
        entity.tick();
        return entity.getAirSupply();
    }

    @Test
    void ashAtEyeLevelChokesWhoeverBreathes() {
        ServerLevel level = Fixture.level("plains");
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), BlackFrostBlocks.POWDER_ASH.get().defaultBlockState());
        // Ash only in the feet block, y 64, leaves breathing normal: 100 refills to 104.
        assertEquals(104, airAfterTick(new LivingEntity(level)));

        level.setBlockAndUpdate(new BlockPos(0, 65, 0), BlackFrostBlocks.POWDER_ASH.get().defaultBlockState());
        LivingEntity entity = new LivingEntity(level);
        // Ash in the eye block, y 65, costs one air per tick: 100 falls to 99.
        assertEquals(99, airAfterTick(entity));
        entity.setAirSupply(-19);
        // From -19 the tick ends with air reset to 0 and 2 damage taken, so health reads 18. The
        // damage comes under the mod's ash_suffocation damage type, and no particles are spawned.
        entity.tick();
        assertEquals(0, entity.getAirSupply());
        assertEquals(18.0F, entity.getHealth());
        assertTrue(entity.getLastDamageSource().is(ResourceKey.create(Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath(Fixture.MOD.modId, "ash_suffocation"))));
        assertTrue(level.particles.isEmpty());

        Player spectator = new Player(level);
        spectator.spectator = true;
        Player invulnerable = new Player(level);
        invulnerable.getAbilities().invulnerable = true;
        // Spectators and invulnerable players refill as if the ash were not there.
        assertEquals(104, airAfterTick(spectator));
        assertEquals(104, airAfterTick(invulnerable));
    }
}
