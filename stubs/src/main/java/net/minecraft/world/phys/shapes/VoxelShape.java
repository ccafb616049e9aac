// Stand-in for Minecraft's VoxelShape: a full-footprint shape, here only its height (1 is full).
package net.minecraft.world.phys.shapes;

public record VoxelShape(double maxY) {
    public boolean isEmpty() { return maxY <= 0.0D; }
}
