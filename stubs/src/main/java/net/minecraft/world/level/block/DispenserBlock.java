// Stand-in for Minecraft's DispenserBlock.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.dispenser.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class DispenserBlock {
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    static {
        // Vanilla's behaviour for the powder snow bucket: empty it in front, keep the empty bucket.
        registerBehavior(Items.POWDER_SNOW_BUCKET, (level, target, stack) ->
                ((SolidBucketItem) stack.getItem()).emptyContents(null, level, target) ? new ItemStack(Items.BUCKET) : stack);
    }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item.asItem(), behavior);
    }
}
