package com.melbezo.blackfrost.block;

import com.mojang.serialization.MapCodec;
import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Powder snow variant that also slows entities like loose ash and fills its own bucket. */
public final class DirtyPowderSnowBlock extends PowderSnowBlock {
    public static final MapCodec<PowderSnowBlock> CODEC = simpleCodec(DirtyPowderSnowBlock::new);

    public DirtyPowderSnowBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<PowderSnowBlock> codec() {
        return CODEC;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Runs after super so this resistance replaces the multiplier the powder snow behaviour
        // set. Passing false lets the fall distance reset.
        super.entityInside(state, level, pos, entity);
        LooseMaterialMovement.inside(state, entity, false);
    }

    @Override
    public ItemStack pickupBlock(@Nullable Player player, LevelAccessor level, BlockPos pos, BlockState state) {
        // UPDATE_ALL_IMMEDIATE notifies neighbours, sends the change to clients and rerenders. The
        // bucket is handed out only if the block was actually removed. Otherwise EMPTY means
        // nothing was picked up.
        if (state.is(this) && level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE)) {
            // Destroy particles are only sent from the server.
            if (!level.isClientSide()) {
                level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(state));
            }
            return new ItemStack(BlackFrostBlocks.DIRTY_POWDER_SNOW_BUCKET.get());
        }
        return ItemStack.EMPTY;
    }
}
