/*
 * Checks the mod's hooks into vanilla through ordinary block writes and biome calls. It covers
 * when snow may fall in cluster biomes, grass under dirty snow, and frozen blocks turning dirty
 * when written in cluster biomes, both in the live level and through WorldGenRegion. It also
 * checks that cluster ice refuses and sheds cover. Most checks go through write(), which reads
 * back the stored state, so a remapped or refused write shows in its result.
 */
package com.melbezo.blackfrost;

import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_ICE;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_POWDER_SNOW;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_SNOW;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_SNOW_BLOCK;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.GRAY_ICE;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.LAYERS;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.SNOWY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class MixinTest {
    /** Cluster tundra below x 10, and plains at 10 and beyond; black_frost at z 10. */
    private static ServerLevel level() {
        // The z test comes first, so (0, 64, 10) is black_frost even though x < 10.
        return Fixture.level(pos -> pos.getZ() == 10 ? "steamsteel:black_frost"
                : pos.getX() < 10 ? "steamsteel:cluster_tundra" : "plains");
    }

    /**
     * Writes at y 64 and returns what was stored, which differs from the given state when the
     * write was remapped or refused.
     */
    private static BlockState write(ServerLevel level, int x, int z, BlockState state) {
        BlockPos pos = new BlockPos(x, 64, z);
        level.setBlockAndUpdate(pos, state);
        return level.getBlockState(pos);
    }

    @Test
    void snowInClusterBiomesFallsWhereDirtySnowCouldLie() {
        ServerLevel level = level();
        Biome tundra = level.getBiome(BlockPos.containing(0, 64, 0)).value();
        Biome plains = level.getBiome(new BlockPos(20, 64, 0)).value();
        // Stone floors at y 63 under these columns; x 3 has none.
        for (int x : new int[] {0, 1, 2, 4, 20, 21}) {
            level.setBlockAndUpdate(new BlockPos(x, 63, 0), Blocks.STONE.defaultBlockState());
        }
        write(level, 0, 0, DIRTY_SNOW.get().defaultBlockState());
        write(level, 20, 0, DIRTY_SNOW.get().defaultBlockState());
        level.blockLight.put(new BlockPos(1, 64, 0), 10);
        // Dirty snow at x 0 still leaves room for snow in cluster tundra, and x 2 on stone accepts
        // it. x 1 at block light 10 and floorless x 3 do not, and the plains biome refuses x 2.
        assertTrue(tundra.shouldSnow(level, new BlockPos(0, 64, 0)));
        assertTrue(tundra.shouldSnow(level, new BlockPos(2, 64, 0)));
        assertFalse(tundra.shouldSnow(level, new BlockPos(1, 64, 0)));
        assertFalse(tundra.shouldSnow(level, new BlockPos(3, 64, 0)));
        assertFalse(plains.shouldSnow(level, new BlockPos(2, 64, 0)));
        // Dirty snow at x 20, inside plains, refuses the tundra's call, though the empty plains
        // column at x 21 beside it accepts.
        assertFalse(tundra.shouldSnow(level, new BlockPos(20, 64, 0)));
        assertTrue(tundra.shouldSnow(level, new BlockPos(21, 64, 0)));
        // Snowfall writes one fresh layer wherever shouldSnow agrees and no vanilla snow lies.
        BlockPos deep = new BlockPos(4, 64, 0);
        // Three dirty layers at x 4: whether or not snowfall writes its single layer, the stack
        // stays at three.
        write(level, 4, 0, DIRTY_SNOW.get().defaultBlockState().setValue(LAYERS, 3));
        if (tundra.shouldSnow(level, deep)) {
            level.setBlockAndUpdate(deep, Blocks.SNOW.defaultBlockState());
        }
        assertEquals(3, level.getBlockState(deep).getValue(LAYERS));
    }

    @Test
    void grassUnderDirtySnowLosesItsWhiteCapAndStillSpreads() {
        ServerLevel level = Fixture.level("plains");
        BlockPos grass = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(grass.above(), DIRTY_SNOW.get().defaultBlockState());
        // Written with flag 2 alone and snowy set. The random tick clears the flag under dirty
        // snow and also turns the dirt to the north into grass.
        level.setBlock(grass, Blocks.GRASS_BLOCK.defaultBlockState().setValue(SNOWY, true), 2);
        level.setBlockAndUpdate(grass.relative(Direction.NORTH), Blocks.DIRT.defaultBlockState());
        Fixture.randomTick(level, grass, Fixture.ZERO);
        assertFalse(level.getBlockState(grass).getValue(SNOWY));
        assertTrue(level.getBlockState(grass.relative(Direction.NORTH)).is(Blocks.GRASS_BLOCK));
    }

    @Test
    void dirtySnowNeverWhitensTheBlockBelow() {
        ServerLevel level = Fixture.level("plains");
        write(level, 0, 0, Blocks.GRASS_BLOCK.defaultBlockState());
        write(level, 1, 0, Blocks.GRASS_BLOCK.defaultBlockState());
        // A dirty snow block leaves the grass under it unsnowy, where a vanilla snow block marks
        // its grass snowy.
        level.setBlockAndUpdate(new BlockPos(0, 65, 0), DIRTY_SNOW_BLOCK.get().defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(1, 65, 0), Blocks.SNOW_BLOCK.defaultBlockState());
        assertFalse(level.getBlockState(new BlockPos(0, 64, 0)).getValue(SNOWY));
        assertTrue(level.getBlockState(new BlockPos(1, 64, 0)).getValue(SNOWY));
    }

    @Test
    void frozenBlocksWrittenInClusterBiomesTurnDirty() {
        ServerLevel level = level();
        Map<Block, Block> dirty = Map.of(Blocks.SNOW_BLOCK, DIRTY_SNOW_BLOCK.get(), Blocks.POWDER_SNOW, DIRTY_POWDER_SNOW.get(),
                Blocks.ICE, DIRTY_ICE.get(), Blocks.FROSTED_ICE, DIRTY_ICE.get());
        // Each plain block turns into its dirty variant at x 0 in cluster tundra, but stays plain
        // in plains at x 20 and in black_frost at z 10.
        dirty.forEach((plain, variant) -> {
            assertTrue(write(level, 0, 0, plain.defaultBlockState()).is(variant));
            assertTrue(write(level, 20, 0, plain.defaultBlockState()).is(plain));
            assertTrue(write(level, 0, 10, plain.defaultBlockState()).is(plain));
        });
        // Snow layers keep their count when turned dirty, snowy grass loses its flag, and a write
        // through a WorldGenRegion is remapped too.
        assertEquals(DIRTY_SNOW.get().defaultBlockState().setValue(LAYERS, 3),
                write(level, 1, 0, Blocks.SNOW.defaultBlockState().setValue(LAYERS, 3)));
        assertFalse(write(level, 2, 0, Blocks.GRASS_BLOCK.defaultBlockState().setValue(SNOWY, true)).getValue(SNOWY));
        new WorldGenRegion(level).setBlock(new BlockPos(3, 64, 0), Blocks.SNOW_BLOCK.defaultBlockState(), 2);
        assertTrue(level.getBlockState(new BlockPos(3, 64, 0)).is(DIRTY_SNOW_BLOCK.get()));
    }

    @Test
    void clusterIceRefusesCoverAndShedsTheCoverAboveIt() {
        ServerLevel level = level();
        BlockState snow = Blocks.SNOW.defaultBlockState();
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), GRAY_ICE.get().defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(20, 63, 0), GRAY_ICE.get().defaultBlockState());
        // Snow over gray ice is refused in cluster tundra, where air is stored, but kept over gray
        // ice in plains.
        assertTrue(write(level, 0, 0, snow).isAir());
        assertTrue(write(level, 20, 0, snow).is(Blocks.SNOW));

        level.setBlockAndUpdate(new BlockPos(1, 63, 0), Blocks.STONE.defaultBlockState());
        // An 8-layer snow on stone, turned dirty, carries one more layer. Writing gray ice in
        // place of the stone then leaves both positions above it empty.
        write(level, 1, 0, snow.setValue(LAYERS, 8));
        level.setBlockAndUpdate(new BlockPos(1, 65, 0), snow);
        assertTrue(level.getBlockState(new BlockPos(1, 65, 0)).is(DIRTY_SNOW.get()));
        level.setBlockAndUpdate(new BlockPos(1, 63, 0), GRAY_ICE.get().defaultBlockState());
        assertTrue(level.getBlockState(new BlockPos(1, 64, 0)).isAir());
        assertTrue(level.getBlockState(new BlockPos(1, 65, 0)).isAir());
    }
}
