// Stand-in for Minecraft's BlockItem: an item that stands for a block and claims it in Item.BY_BLOCK.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /** Called when the item is registered. */
    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) {
        blockToItemMap.put(getBlock(), item);
    }
}
