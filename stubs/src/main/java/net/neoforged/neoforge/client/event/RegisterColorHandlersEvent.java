// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        private final BlockColors blockColors;

        public Block(BlockColors blockColors) { this.blockColors = blockColors; }

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            blockColors.register(color, blocks);
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) { this.itemColors = itemColors; }

        public void register(ItemColor color, ItemLike... items) { itemColors.register(color, items); }
    }

    public static class ColorResolvers extends RegisterColorHandlersEvent {
        private final List<ColorResolver> resolvers;

        public ColorResolvers(List<ColorResolver> resolvers) { this.resolvers = resolvers; }

        public void register(ColorResolver resolver) { resolvers.add(resolver); }
    }
}
