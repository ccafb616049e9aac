/*
 * Drives the mod's blocks in server levels from Fixture and checks the states, entity fields,
 * level events and sounds they leave behind. It covers gray ice spreading, powder ash and dirty
 * powder snow holding entities and filling buckets, ash layers on powder ash, dirty snow surviving
 * and melting, and the buckets placing blocks. Each test builds its own level and writes blocks
 * with setBlockAndUpdate. It then either ticks an entity or calls Fixture.randomTick with ZERO,
 * whose draws of 0 let every chance roll pass, so each result is fixed.
 */
package com.melbezo.blackfrost;

import static com.melbezo.blackfrost.registry.BlackFrostBlocks.ASH_LAYER;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_POWDER_SNOW;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_POWDER_SNOW_BUCKET;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_POWDER_SNOW_ITEM;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_SNOW;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.GRAY_ICE;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.POWDER_ASH;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.POWDER_ASH_BUCKET;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.POWDER_ASH_ITEM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Stuck-speed multiplier an entity gets inside powder ash or dirty powder snow; entities the
     * block ignores keep 1 on each axis.
     */
    private static final Vec3 ASH_RESISTANCE = new Vec3(0.25D, 0.35D, 0.25D);
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Two blocks above POS, where a second ash layer or an unsupported dirty snow is tried.
     */
    private static final BlockPos UP2 = POS.above().above();

    /**
     * Puts the entity at y 64 in the middle of POS's column, so it stands in the block at POS,
     * sets its fall distance and runs one tick. It returns the multiplier that tick left and keeps
     * the fall distance on the entity, so a caller can see whether the block reset it.
     */
    private static Vec3 stepInto(Entity entity, float fallDistance) {
        entity.setPos(0.5D, 64.0D, 0.5D);
        entity.fallDistance = fallDistance;
        entity.tick();
        return entity.stuckSpeedMultiplier;
    }

    @Test
    void grayIceSpreadsOverExposedWaterAndIceInBlackFrostOnly() {
        // Only x > 0 is plains: POS and its north, south and west neighbours lie in black_frost,
        // while the east neighbour at x 1 and the gray ice later placed at x 2 lie in plains.
        ServerLevel level = Fixture.level(pos -> pos.getX() > 0 ? "plains" : "steamsteel:black_frost");
        BlockState water = Blocks.WATER.defaultBlockState();
        level.setBlockAndUpdate(POS, GRAY_ICE.get().defaultBlockState());
        level.setBlockAndUpdate(POS.relative(Direction.NORTH), water);
        // Stone over the north water keeps it from being exposed, so it stays water.
        level.setBlockAndUpdate(POS.relative(Direction.NORTH).above(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(POS.relative(Direction.SOUTH), water);
        // Level 1 makes the west water a flowing block rather than a source, and it also stays
        // water.
        level.setBlockAndUpdate(POS.relative(Direction.WEST), water.setValue(BlockStateProperties.LEVEL, 1));
        level.setBlockAndUpdate(POS.relative(Direction.EAST), Blocks.ICE.defaultBlockState());

        // The first tick turns only the south water gray. The second finds nothing more to convert
        // among the covered north water, the flowing west water and the east ice, which sits in
        // plains.
        Fixture.randomTick(level, POS, Fixture.ZERO);
        assertTrue(level.getBlockState(POS.relative(Direction.SOUTH)).is(GRAY_ICE.get()));
        Fixture.randomTick(level, POS, Fixture.ZERO);
        assertTrue(level.getBlockState(POS.relative(Direction.NORTH)).is(Blocks.WATER));
        assertTrue(level.getBlockState(POS.relative(Direction.WEST)).is(Blocks.WATER));
        assertTrue(level.getBlockState(POS.relative(Direction.EAST)).is(Blocks.ICE));

        // Frosted ice in black_frost is converted. The plain ice at x 1 stays, even with gray ice
        // ticking on both sides of it, from POS and from x 2, because it lies in plains.
        level.setBlockAndUpdate(POS.relative(Direction.WEST), Blocks.FROSTED_ICE.defaultBlockState());
        level.setBlockAndUpdate(POS.relative(Direction.EAST).relative(Direction.EAST), GRAY_ICE.get().defaultBlockState());
        Fixture.randomTick(level, POS, Fixture.ZERO);
        Fixture.randomTick(level, POS.relative(Direction.EAST).relative(Direction.EAST), Fixture.ZERO);
        assertTrue(level.getBlockState(POS.relative(Direction.WEST)).is(GRAY_ICE.get()));
        assertTrue(level.getBlockState(POS.relative(Direction.EAST)).is(Blocks.ICE));
    }

    @Test
    void powderAshHoldsEntitiesAndFillsABucket() {
        ServerLevel level = Fixture.level("plains");
        level.setBlockAndUpdate(POS, POWDER_ASH.get().defaultBlockState());
        Player player = new Player(level);
        // Powder ash holds the player but keeps the fall distance of 5, which dirty powder snow
        // resets to 0.
        assertEquals(ASH_RESISTANCE, stepInto(player, 5.0F));
        assertEquals(5.0F, player.fallDistance);
        Player flying = new Player(level);
        flying.getAbilities().flying = true;
        Player spectator = new Player(level);
        spectator.spectator = true;
        Entity ghost = new Entity(level);
        ghost.noPhysics = true;
        for (Entity free : List.of(flying, spectator, ghost)) {
            assertEquals(new Vec3(1.0D, 1.0D, 1.0D), stepInto(free, 5.0F));
        }

        // Filling a bucket turns the block to air and records one destroy-particles event carrying
        // the ash's state id, plus one powder snow fill sound.
        ItemStack filled = Items.BUCKET.use(level, player, POS);
        assertSame(POWDER_ASH_BUCKET.get(), filled.getItem());
        assertTrue(level.getBlockState(POS).isAir());
        assertEquals(List.of(List.of(LevelEvent.PARTICLES_DESTROY_BLOCK, POS, Block.getId(POWDER_ASH.get().defaultBlockState()))),
                level.levelEvents);
        assertEquals(List.of(SoundEvents.BUCKET_FILL_POWDER_SNOW), level.sounds);

        level.setBlockAndUpdate(POS, Blocks.STONE.defaultBlockState());
        assertTrue(((BucketPickup) POWDER_ASH.get()).pickupBlock(player, level, POS, Blocks.STONE.defaultBlockState()).isEmpty());
        assertTrue(level.getBlockState(POS).is(Blocks.STONE));
    }

    @Test
    void dirtyPowderSnowHoldsLikeAshButLetsTheFallReset() {
        ServerLevel level = Fixture.level("plains");
        level.setBlockAndUpdate(POS, DIRTY_POWDER_SNOW.get().defaultBlockState());
        Player player = new Player(level);
        assertEquals(ASH_RESISTANCE, stepInto(player, 5.0F));
        assertEquals(0.0F, player.fallDistance);
        assertSame(DIRTY_POWDER_SNOW_BUCKET.get(), Items.BUCKET.use(level, player, POS).getItem());
        assertTrue(level.getBlockState(POS).isAir());
    }

    @Test
    void ashLayersRestOnPowderAshAndSinkIntoIt() {
        ServerLevel level = Fixture.level("plains");
        BlockState full = ASH_LAYER.get().defaultBlockState().setValue(SnowLayerBlock.LAYERS, 8);
        level.setBlockAndUpdate(POS, POWDER_ASH.get().defaultBlockState());
        // Ash layers may rest on powder ash where vanilla snow may not.
        assertTrue(ASH_LAYER.get().defaultBlockState().canSurvive(level, POS.above()));
        assertFalse(Blocks.SNOW.defaultBlockState().canSurvive(level, POS.above()));
        level.setBlockAndUpdate(POS.above(), full);
        level.setBlockAndUpdate(UP2, full);
        // Full layers sink: one on powder ash and one on top of it both lack collision.
        assertTrue(full.getCollisionShape(level, POS.above()).isEmpty());
        assertTrue(full.getCollisionShape(level, UP2).isEmpty());
        // Written with flags 2 | 16 rather than setBlockAndUpdate, which in vanilla sends no
        // neighbour shape updates. With 7 layers below, the full layer at UP2 collides again.
        level.setBlock(POS.above(), full.setValue(SnowLayerBlock.LAYERS, 7), 2 | 16);
        assertFalse(full.getCollisionShape(level, UP2).isEmpty());

        // At block light 15 the ash layer does not melt, unlike snow.
        level.blockLight.put(UP2, 15);
        Fixture.randomTick(level, UP2, Fixture.ZERO);
        assertTrue(level.getBlockState(UP2).is(ASH_LAYER.get()));
    }

    @Test
    void dirtySnowSurvivesAndMeltsAsSnow() {
        ServerLevel level = Fixture.level("plains");
        BlockState dirtySnow = DIRTY_SNOW.get().defaultBlockState();
        level.setBlockAndUpdate(POS, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(POS.relative(Direction.EAST), Blocks.ICE.defaultBlockState());
        // Like vanilla snow, dirty snow survives on stone but not on ice or on air.
        assertTrue(dirtySnow.canSurvive(level, POS.above()));
        assertFalse(dirtySnow.canSurvive(level, POS.relative(Direction.EAST).above()));
        assertFalse(dirtySnow.canSurvive(level, UP2));

        level.setBlockAndUpdate(POS.above(), dirtySnow);
        // Block light 11 leaves dirty snow in place and 12 melts it to air, the same edge as
        // vanilla snow.
        level.blockLight.put(POS.above(), 11);
        Fixture.randomTick(level, POS.above(), Fixture.ZERO);
        assertTrue(level.getBlockState(POS.above()).is(DIRTY_SNOW.get()));
        level.blockLight.put(POS.above(), 12);
        Fixture.randomTick(level, POS.above(), Fixture.ZERO);
        assertTrue(level.getBlockState(POS.above()).isAir());
    }

    @Test
    void bucketsPlaceTheirBlockWithoutClaimingItsItem() {
        ServerLevel level = Fixture.level("plains");
        // Emptying with no player places each block and hands back an empty bucket, with one
        // powder snow empty sound per bucket.
        assertSame(Items.BUCKET, POWDER_ASH_BUCKET.get().use(level, null, POS).getItem());
        assertSame(Items.BUCKET, DIRTY_POWDER_SNOW_BUCKET.get().use(level, null, POS.relative(Direction.EAST)).getItem());
        assertTrue(level.getBlockState(POS).is(POWDER_ASH.get()));
        assertTrue(level.getBlockState(POS.relative(Direction.EAST)).is(DIRTY_POWDER_SNOW.get()));
        assertEquals(List.of(SoundEvents.BUCKET_EMPTY_POWDER_SNOW, SoundEvents.BUCKET_EMPTY_POWDER_SNOW), level.sounds);
        // Each block's item is its own block item, not the bucket that places it.
        assertSame(POWDER_ASH_ITEM.get(), POWDER_ASH.get().asItem());
        assertSame(DIRTY_POWDER_SNOW_ITEM.get(), DIRTY_POWDER_SNOW.get().asItem());
    }
}
