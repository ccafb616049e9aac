// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Entity {
    public boolean noPhysics;
    public float fallDistance;
    public Vec3 stuckSpeedMultiplier = new Vec3(1.0D, 1.0D, 1.0D);
    private final Level level;
    private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public RegistryAccess registryAccess() { return level.registryAccess(); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** A standing entity is 1.8 blocks tall with its eyes at 1.62. */
    public Vec3 getEyePosition() { return new Vec3(position.x(), position.y() + 1.62D, position.z()); }

    public boolean isSpectator() { return false; }

    public void makeStuckInBlock(BlockState state, Vec3 motionMultiplier) {
        fallDistance = 0.0F;
        stuckSpeedMultiplier = motionMultiplier;
    }

    public boolean hurt(DamageSource source, float amount) { return false; }

    /** Each tick, every block from the feet to the top of the entity acts on it. */
    public void tick() {
        BlockPos feet = BlockPos.containing(position);
        for (int y = feet.getY(); y <= (int) Math.floor(position.y() + 1.8D - 1.0E-7D); y++) {
            BlockPos pos = new BlockPos(feet.getX(), y, feet.getZ());
            level.getBlockState(pos).entityInside(level, pos, this);
        }
    }
}
