// Stand-in for Minecraft's Level: blocks in a map, a biome per position, block light and sky.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import org.jetbrains.annotations.*;

import standin.*;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("overworld"));

    /** Block light by position; the light engine stands here. */
    public final Map<BlockPos, Integer> blockLight = new HashMap<>();
    /** What the level sent to its players, kept so that it can be seen. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<List<Object>> levelEvents = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess;
    /** The biome at each position; the world's biome source stands here. */
    private final Function<BlockPos, Holder<Biome>> biomes;
    private final boolean isClientSide;

    public Level(RegistryAccess registryAccess, Function<BlockPos, Holder<Biome>> biomes, boolean isClientSide) {
        this.registryAccess = registryAccess;
        this.biomes = biomes;
        this.isClientSide = isClientSide;
    }

    /**
     * Unset positions read as air, even above or below the build height, where Minecraft gives
     * void air.
     */
    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /** The chunk's own write, with no hooks and no updates; returns the state it replaced. */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        BlockState old = blocks.put(pos.immutable(), state);
        return old == null ? Blocks.AIR.defaultBlockState() : old;
    }

    /** Writes the state, then lets each neighbour update its shape against it (unless flag 16). */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        var head = MixinHooks.run("HEAD", this, Level.class, "setBlock", false, pos, state, flags, recursionLeft);
        if (head.isCancelled()) {
            return head.getReturnValue();
        }
        boolean written = !isOutsideBuildHeight(pos) && !setBlockState(pos, state).equals(state);
        if (written && (flags & 16) == 0 && recursionLeft > 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.relative(direction);
                BlockState neighbor = getBlockState(neighborPos);
                BlockState updated = neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos);
                if (!updated.equals(neighbor)) {
                    // Flags pass on unchanged and an air shape is just set, where Minecraft masks
                    // flag bits and destroys the neighbour.
                    setBlock(neighborPos, updated, flags, recursionLeft - 1);
                }
            }
        }
        return MixinHooks.run("RETURN", this, Level.class, "setBlock", written, pos, state, flags, recursionLeft)
                .getReturnValue();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return biomes.apply(pos); }

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Sky light is only 15 or 0; Minecraft's light engine also gives values between.
        return layer == LightLayer.SKY ? (canSeeSky(pos) ? 15 : 0) : blockLight.getOrDefault(pos, 0);
    }

    @Override
    public int getMinBuildHeight() { return -64; }

    @Override
    public int getMaxBuildHeight() { return 320; }

    @Override
    public RegistryAccess registryAccess() { return registryAccess; }

    @Override
    public boolean isClientSide() { return isClientSide; }

    public long getGameTime() { return gameTime; }

    @Override
    public void levelEvent(int type, BlockPos pos, int data) { levelEvents.add(List.of(type, pos.immutable(), data)); }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound) { sounds.add(sound); }

    /**
     * Minecraft's server-side Level ignores particles.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }
}
