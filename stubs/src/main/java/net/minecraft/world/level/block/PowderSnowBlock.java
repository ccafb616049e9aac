// Stand-in for Minecraft's PowderSnowBlock: vanilla's slowdown and bucket pickup.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public class PowderSnowBlock extends Block implements BucketPickup {
    public static final MapCodec<PowderSnowBlock> CODEC = simpleCodec(PowderSnowBlock::new);

    public PowderSnowBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public MapCodec<PowderSnowBlock> codec() { return CODEC; }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Every entity is slowed here; the game also puts out burning entities and marks them as
        // in powder snow.
        entity.makeStuckInBlock(state, new Vec3(0.9D, 1.5D, 0.9D));
    }

    @Override
    public ItemStack pickupBlock(@Nullable Player player, LevelAccessor level, BlockPos pos, BlockState state) {
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), UPDATE_ALL_IMMEDIATE);
        return new ItemStack(Items.POWDER_SNOW_BUCKET);
    }

    @Override
    public Optional<SoundEvent> getPickupSound() { return Optional.of(SoundEvents.BUCKET_FILL_POWDER_SNOW); }
}
