// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) { blockToItemMap.put(getBlock(), item); }
}
