// Stand-in for Minecraft's SolidBucketItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

import org.jetbrains.annotations.*;

public class SolidBucketItem extends BlockItem {
    private final SoundEvent placeSound;

    public SolidBucketItem(Block block, SoundEvent placeSound, Item.Properties properties) {
        super(block, properties);
        this.placeSound = placeSound;
    }

    public boolean emptyContents(@Nullable Player player, Level level, BlockPos pos) {
        // Any replaceable block is accepted; Minecraft needs an empty block inside the world's
        // bounds.
        if (!level.getBlockState(pos).canBeReplaced()) {
            return false;
        }
        level.setBlock(pos, getBlock().defaultBlockState(), 3);
        level.playSound(player, pos, placeSound);
        return true;
    }

    @Override
    public ItemStack use(Level level, @Nullable Player player, BlockPos target) {
        return emptyContents(player, level, target) ? new ItemStack(Items.BUCKET) : new ItemStack(this);
    }
}
