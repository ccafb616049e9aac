// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.*;

import org.jetbrains.annotations.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final @Nullable Item item;

    public ItemStack(@Nullable ItemLike item) { this.item = item == null ? null : item.asItem(); }

    public Item getItem() { return item == null ? Items.AIR : item; }

    /**
     * Minecraft also counts zero-size stacks as empty.
     */
    public boolean isEmpty() { return getItem() == Items.AIR; }
}
