// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /**
     * Minecraft limits stacks here: 16 buckets, 1 powder snow bucket.
     */
    public static final Item BUCKET = register("bucket", new BucketItem(new Item.Properties()));
    public static final Item POWDER_SNOW_BUCKET = register("powder_snow_bucket",
            new SolidBucketItem(Blocks.POWDER_SNOW, SoundEvents.BUCKET_EMPTY_POWDER_SNOW, new Item.Properties()));

    private Items() {}

    private static Item register(String id, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), item);
        if (item instanceof BlockItem blockItem) {
            blockItem.registerBlocks(Item.BY_BLOCK, item);
        }
        return item;
    }
}
