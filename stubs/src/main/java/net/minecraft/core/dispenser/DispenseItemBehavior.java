// Stand-in for Minecraft's DispenseItemBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

@FunctionalInterface
public interface DispenseItemBehavior {
    /**
     * Minecraft passes a BlockSource instead.
     */
    ItemStack dispense(Level level, BlockPos target, ItemStack stack);
}
