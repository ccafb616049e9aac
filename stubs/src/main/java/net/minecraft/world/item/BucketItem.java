// Stand-in for Minecraft's BucketItem (the empty bucket).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BucketItem extends Item {
    public BucketItem(Item.Properties properties) { super(properties); }

    @Override
    public ItemStack use(Level level, @Nullable Player player, BlockPos target) {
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
