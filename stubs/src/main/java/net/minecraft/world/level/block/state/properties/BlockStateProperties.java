// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /**
     * Name-only properties, with no value range.
     */
    public static final Property<Integer> LAYERS = new Property<>("layers");
    public static final Property<Boolean> SNOWY = new Property<>("snowy");
    public static final Property<Integer> LEVEL = new Property<>("level");

    private BlockStateProperties() {}
}
