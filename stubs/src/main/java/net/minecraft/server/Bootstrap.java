// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class Bootstrap {
    private Bootstrap() {}

    public static void bootStrap() {
        // Only loads classes, unlike Minecraft's bootstrap.
        List.of(Blocks.AIR, Items.AIR, CreativeModeTabs.BUILDING_BLOCKS, DispenserBlock.DISPENSER_REGISTRY);
    }
}
