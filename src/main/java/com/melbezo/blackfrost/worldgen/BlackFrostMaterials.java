/*
 * Supplies the block states used by world generation: ash layers and powder ash from this mod,
 * plus blocks from other mods looked up by id in the block registry. Slag and black argillite fall
 * back to deepslate and blackstone when their ids are absent, while heavy oil and creosote are
 * required and throw if missing.
 */
package com.melbezo.blackfrost.worldgen;

import com.melbezo.blackfrost.registry.BlackFrostBlocks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class BlackFrostMaterials {
    private static final ResourceLocation SLAG = ResourceLocation.fromNamespaceAndPath("tfmg", "slag_block");
    private static final ResourceLocation HEAVY_OIL = ResourceLocation.fromNamespaceAndPath("tfmg", "heavy_oil");
    private static final ResourceLocation CREOSOTE = ResourceLocation.fromNamespaceAndPath("tfmg", "creosote");
    private static final ResourceLocation BLACK_ARGILLITE =
            ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "black_argillite");

    private BlackFrostMaterials() {
    }

    /**
     * Clamps layers to 1..MAX_HEIGHT before setting the state, so 0 or a negative count gives one
     * layer and a count above the maximum gives a full stack; 3 stays 3.
     */
    public static BlockState frostAsh(int layers) {
        return BlackFrostBlocks.ASH_LAYER.get()
                .defaultBlockState()
                .setValue(BlockStateProperties.LAYERS, Math.max(1, Math.min(SnowLayerBlock.MAX_HEIGHT, layers)));
    }

    public static BlockState powderAsh() {
        return BlackFrostBlocks.POWDER_ASH.get().defaultBlockState();
    }

    public static BlockState slag() {
        return stateOrFallback(SLAG, Blocks.DEEPSLATE);
    }

    public static BlockState blackArgillite() {
        return stateOrFallback(BLACK_ARGILLITE, Blocks.BLACKSTONE);
    }

    public static BlockState heavyOil() {
        return requiredState(HEAVY_OIL);
    }

    public static BlockState creosote() {
        return requiredState(CREOSOTE);
    }

    /**
     * containsKey is checked first, so a missing id yields the fallback's default state rather
     * than whatever the registry returns for an unknown key.
     */
    private static BlockState stateOrFallback(ResourceLocation id, Block fallback) {
        if (!BuiltInRegistries.BLOCK.containsKey(id)) {
            return fallback.defaultBlockState();
        }
        return BuiltInRegistries.BLOCK.get(id).defaultBlockState();
    }

    /**
     * A missing required block throws IllegalStateException naming the id, instead of silently
     * generating something else.
     */
    private static BlockState requiredState(ResourceLocation id) {
        if (!BuiltInRegistries.BLOCK.containsKey(id)) {
            throw new IllegalStateException("Required Black Frost material is not registered: " + id);
        }
        return BuiltInRegistries.BLOCK.get(id).defaultBlockState();
    }
}
