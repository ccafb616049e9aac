/*
 * A placeable bucket of a solid block that empties with the powder snow sound. It does not
 * register itself as the item for that block.
 */
package com.melbezo.blackfrost.item;

import java.util.Map;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.level.block.Block;

public final class PowderAshBucketItem extends SolidBucketItem {
    public PowderAshBucketItem(Block block, Item.Properties properties) {
        super(block, SoundEvents.BUCKET_EMPTY_POWDER_SNOW, properties);
    }

    /**
     * Because the mapping is skipped, Item.byBlock lookups for the placed block will not return
     * this bucket.
     */
    @Override
    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) {
        // Deliberately leaves the block-to-item map untouched.
    }
}
