// Stand-in for Minecraft's BucketItem (the empty bucket).
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import org.jetbrains.annotations.*;

public class BucketItem extends Item {
    public BucketItem(Item.Properties properties) { super(properties); }

    @Override
    public ItemStack use(Level level, @Nullable Player player, BlockPos target) {
        // Only picks up; Minecraft's BucketItem also places its fluid and checks build permission.
        BlockState state = level.getBlockState(target);
        if (state.getBlock() instanceof BucketPickup pickup) {
            ItemStack filled = pickup.pickupBlock(player, level, target, state);
            if (!filled.isEmpty()) {
                pickup.getPickupSound().ifPresent(sound -> level.playSound(player, target, sound));
                return filled;
            }
        }
        return new ItemStack(this);
    }
}
