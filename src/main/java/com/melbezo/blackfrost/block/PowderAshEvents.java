/*
 * Makes entities whose eye position lies inside powder ash unable to breathe and suffocate. Both
 * handlers use the same test: the head must be in ash and the entity must not be protected. The
 * breathe handler stops air from being drawn and refilled. The drown handler replaces vanilla
 * drowning damage with ash suffocation damage of the same amount.
 */
package com.melbezo.blackfrost.block;

import com.melbezo.blackfrost.SteamSteelBlackFrost;
import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingBreatheEvent;
import net.neoforged.neoforge.event.entity.living.LivingDrownEvent;

/** Breathing and suffocation for entities whose eyes are inside powder ash. */
@EventBusSubscriber(modid = SteamSteelBlackFrost.MOD_ID)
public final class PowderAshEvents {
    /**
     * A data-driven damage type under the mod's namespace. It is looked up when damage is dealt,
     * and the lookup throws if the type is not present.
     */
    private static final ResourceKey<DamageType> SUFFOCATION = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath(SteamSteelBlackFrost.MOD_ID, "ash_suffocation"));

    private PowderAshEvents() {
    }

    private static boolean headInAsh(Entity entity) {
        // Uses the block containing the eyes, not the feet, so standing waist-deep in ash does not
        // cost air.
        return entity.level().getBlockState(BlockPos.containing(entity.getEyePosition()))
                .is(BlackFrostBlocks.POWDER_ASH.get());
    }

    private static boolean protectedEntity(Entity entity) {
        // Spectators and invulnerable players, such as creative players, are protected.
        return entity.isSpectator() || entity instanceof Player player && player.getAbilities().invulnerable;
    }

    @SubscribeEvent
    public static void breathe(LivingBreatheEvent event) {
        LivingEntity entity = event.getEntity();
        // Marking the entity as unable to breathe with a refill of 0 makes air run down and never
        // recover while the head stays in ash.
        if (AshPhysics.consumesAir(headInAsh(entity), protectedEntity(entity))) {
            event.setCanBreathe(false);
            event.setRefillAirAmount(0);
        }
    }

    /**
     * Lowest priority runs this handler after the others, so its changes to the event come last.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void suffocate(LivingDrownEvent event) {
        LivingEntity entity = event.getEntity();
        if (!AshPhysics.consumesAir(headInAsh(entity), protectedEntity(entity))) {
            return;
        }

        // No bubble particles in ash, drowning or not.
        event.setBubbleCount(0);
        if (event.isDrowning()) {
            // Cancelling stops the vanilla drowning damage. The same amount is then dealt as ash
            // suffocation, on the server only and only when it is above zero.
            event.setCanceled(true);
            entity.setAirSupply(0);
            if (!entity.level().isClientSide() && event.getDamageAmount() > 0.0F) {
                entity.hurt(new DamageSource(entity.registryAccess()
                        .registryOrThrow(Registries.DAMAGE_TYPE)
                        .getHolderOrThrow(SUFFOCATION)), event.getDamageAmount());
            }
        }
    }
}
