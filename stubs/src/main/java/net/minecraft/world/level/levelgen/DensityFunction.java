// Stand-in for Minecraft's DensityFunction: only the type, since its values come from the caller here.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
}
