// Stand-in for Minecraft's DensityFunction: only the type; callers give the values.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
}
