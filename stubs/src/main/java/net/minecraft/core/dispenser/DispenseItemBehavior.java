// Stand-in for Minecraft's DispenseItemBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface DispenseItemBehavior {
    ItemStack dispense(Level level, BlockPos target, ItemStack stack);
}
