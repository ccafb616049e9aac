// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    /**
     * Shapes here carry only a height.
     */
    private static final VoxelShape EMPTY = new VoxelShape(0.0D);
    private static final VoxelShape BLOCK = new VoxelShape(1.0D);

    private Shapes() {}

    public static VoxelShape empty() { return EMPTY; }

    public static VoxelShape block() { return BLOCK; }
}
