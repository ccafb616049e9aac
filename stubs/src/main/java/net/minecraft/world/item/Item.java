// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

import org.jetbrains.annotations.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Item.Properties properties) {}

    @Override
    public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Using the item from a player's hand on the block it is aimed at (the hit result stands in for the
     * view ray); gives what the hand holds afterwards. A plain item does nothing.
     */
    public ItemStack use(Level level, @Nullable Player player, BlockPos target) { return new ItemStack(this); }

    public static class Properties {
        public Properties craftRemainder(Item item) { return this; }

        public Properties stacksTo(int size) { return this; }
    }
}
