// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of()));
    public static final Block BLACKSTONE = register("blackstone", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", new SpreadingSnowyDirtBlock(Properties.of().randomTicks()));
    public static final Block WATER = register("water", new LiquidBlock(Properties.of().noCollission().replaceable()));
    public static final Block ICE = register("ice", new IceBlock(Properties.of().randomTicks()));
    public static final Block FROSTED_ICE = register("frosted_ice", new IceBlock(Properties.of().randomTicks()));
    public static final Block SNOW = register("snow", new SnowLayerBlock(Properties.of().replaceable().randomTicks()));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of()));
    public static final Block POWDER_SNOW = register("powder_snow", new PowderSnowBlock(Properties.of().noCollission()));
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", new Block(Properties.of()));

    static {
        // Tags are bound here in code; the game loads them from data packs.
        for (Block snow : List.of(SNOW, SNOW_BLOCK, POWDER_SNOW)) {
            BuiltInRegistries.BLOCK.wrapAsHolder(snow).bindTags(List.of(BlockTags.SNOW));
        }
    }

    private Blocks() {}

    private static Block register(String id, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), block);
        return block;
    }
}
