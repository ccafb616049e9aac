package com.melbezo.blackfrost;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;

import standin.DataPacks;
import standin.LoadMod;

/** Loads the mod once through the example loader, as the client does, and builds stand-in worlds. */
final class Fixture {
    static final LoadMod MOD = load();
    /** Draws 0 every time: no chance roll skips, and directions start at north. */
    static final RandomSource ZERO = new RandomSource() {
        @Override
        public int nextInt(int bound) {
            return 0;
        }

        @Override
        public double nextDouble() {
            return 0.0D;
        }

        @Override
        public float nextFloat() {
            return 0.0F;
        }
    };

    private Fixture() {
    }

    private static LoadMod load() {
        try {
            return LoadMod.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The world's registries from the mod's data, with the vanilla biomes the jobs meet and their tags. */
    static RegistryAccess data() {
        RegistryAccess data = DataPacks.load();
        Registry<Biome> biomes = data.registryOrThrow(Registries.BIOME);
        biomes.register(ResourceLocation.parse("plains"), new Biome(0.8F));
        biomes.register(ResourceLocation.parse("snowy_plains"), new Biome(0.0F));
        biomes.register(ResourceLocation.parse("frozen_river"), new Biome(0.0F)).bindTags(List.of(BiomeTags.IS_RIVER));
        biomes.register(ResourceLocation.parse("frozen_ocean"), new Biome(0.0F)).bindTags(List.of(BiomeTags.IS_OCEAN));
        biomes.register(ResourceLocation.parse("snowy_beach"), new Biome(0.05F)).bindTags(List.of(BiomeTags.IS_BEACH));
        return data;
    }

    static ServerLevel level(String biome) {
        return level(pos -> biome);
    }

    /** A server level of seed 7 with the named biome at each position. */
    static ServerLevel level(Function<BlockPos, String> biomes) {
        RegistryAccess data = data();
        return new ServerLevel(data, biomes(data, biomes), 7L);
    }

    static Function<BlockPos, Holder<Biome>> biomes(RegistryAccess data, Function<BlockPos, String> names) {
        return pos -> data.registryOrThrow(Registries.BIOME)
                .getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.parse(names.apply(pos))));
    }

    /** What the game does with a position that its random tick picked. */
    static void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockState state = level.getBlockState(pos);
        if (state.isRandomlyTicking()) {
            state.randomTick(level, pos, random);
        }
    }
}
