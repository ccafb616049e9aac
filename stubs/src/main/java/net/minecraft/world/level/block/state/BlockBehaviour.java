// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected abstract MapCodec<? extends Block> codec();

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? Shapes.block() : Shapes.empty();
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level,
                                     BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected FluidState getFluidState(BlockState state) { return FluidState.EMPTY; }

    /** Block settings; only those that the stand-in's rules read are kept. */
    public static final class Properties {
        boolean hasCollision = true;
        boolean randomTicks;
        boolean replaceable;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.hasCollision = block.properties.hasCollision;
            copy.randomTicks = block.properties.randomTicks;
            copy.replaceable = block.properties.replaceable;
            return copy;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties randomTicks() {
            randomTicks = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * These setters ignore their argument, so map colour, friction, strength and sound have no
         * effect on any block here.
         */
        public Properties mapColor(MapColor color) { return this; }

        public Properties friction(float friction) { return this; }

        public Properties strength(float strength) { return this; }

        public Properties sound(SoundType sound) { return this; }

        public Properties noOcclusion() { return this; }

        public Properties forceSolidOff() { return this; }

        public Properties dynamicShape() { return this; }

        public Properties requiresCorrectToolForDrops() { return this; }

        public Properties pushReaction(PushReaction reaction) { return this; }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { return this; }

        public Properties isRedstoneConductor(StatePredicate predicate) { return this; }

        public Properties isSuffocating(StatePredicate predicate) { return this; }

        public Properties isViewBlocking(StatePredicate predicate) { return this; }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A value);
    }
}
