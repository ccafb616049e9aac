/*
 * Powder ash is a loose block that does not support entities. Entities inside it are slowed
 * through LooseMaterialMovement and keep their fall distance. A bucket can take it: pickupBlock
 * swaps the block for air and returns a powder ash bucket, or an empty stack when that fails.
 * Breathing inside it is handled separately by PowderAshEvents.
 */
package com.melbezo.blackfrost.block;

import com.mojang.serialization.MapCodec;
import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Loose ash that slows entities inside it, keeps their fall distance, and can be picked up
 * with a bucket. */
public final class PowderAshBlock extends Block implements BucketPickup {
    /**
     * The codec builds the block from its properties alone, so the block has no state of its own
     * to save.
     */
    public static final MapCodec<PowderAshBlock> CODEC = simpleCodec(PowderAshBlock::new);

    public PowderAshBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<PowderAshBlock> codec() {
        return CODEC;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Passing true keeps the fall distance, so an entity that drops through ash still takes
        // fall damage when it lands.
        LooseMaterialMovement.inside(state, entity, true);
    }

    @Override
    public ItemStack pickupBlock(
            @Nullable Player player, LevelAccessor level, BlockPos pos, BlockState state) {
        // The bucket is returned only if replacing the block with air succeeded.
        // UPDATE_ALL_IMMEDIATE notifies neighbours and clients.
        if (state.is(this) && level.setBlock(
                pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE)) {
            // Particles are requested only on the server, which sends them to clients. This avoids
            // a second burst on the client side.
            if (!level.isClientSide()) {
                level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(state));
            }
            // The bucket comes from the registry holder, so that item must be registered before
            // any pickup.
            return new ItemStack(BlackFrostBlocks.POWDER_ASH_BUCKET.get());
        }
        // An empty stack tells the bucket that nothing was collected, for example when the state
        // is not this block.
        return ItemStack.EMPTY;
    }

    @Override
    public Optional<SoundEvent> getPickupSound() {
        // Reuses the vanilla powder-snow bucket fill sound.
        return Optional.of(SoundEvents.BUCKET_FILL_POWDER_SNOW);
    }
}
