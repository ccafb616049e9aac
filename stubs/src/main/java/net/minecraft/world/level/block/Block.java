// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL_IMMEDIATE = 11;
    /** Stands in for the game's block state id map. */
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        // Ignores the factory; the game builds a codec that reads block properties and calls it.
        return new MapCodec<>() {};
    }

    /** A shape in pixels (0 to 16); the stand-in's shapes cover the whole footprint, so only the top counts. */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(maxY / 16.0D);
    }

    /**
     * Ids go to states in first-request order, unlike the game's fixed table.
     */
    public static synchronized int getId(BlockState state) {
        if (!STATE_IDS.contains(state)) {
            STATE_IDS.add(state);
        }
        return STATE_IDS.indexOf(state);
    }

    @Override
    protected MapCodec<? extends Block> codec() { return CODEC; }

    public final BlockState defaultBlockState() { return defaultState; }

    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    @Override
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
