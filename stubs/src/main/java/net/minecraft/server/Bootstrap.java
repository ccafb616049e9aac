// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;

public final class Bootstrap {
    private Bootstrap() {}

    public static void bootStrap() {
        List.of(Blocks.AIR, Items.AIR, CreativeModeTabs.BUILDING_BLOCKS, DispenserBlock.DISPENSER_REGISTRY);
    }
}
