// Stand-in for Minecraft's Particle, with vanilla's plain tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.util.*;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    public double x;
    public double y;
    public double z;
    protected double xd;
    protected double yd;
    protected double zd;
    public int age;
    /**
     * Fixed here; vanilla randomises it.
     */
    protected int lifetime = 60;
    protected float gravity;
    protected float friction = 0.98F;
    protected boolean hasPhysics = true;
    public boolean onGround;
    public boolean removed;
    public float alpha = 1.0F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public abstract ParticleRenderType getRenderType();

    /** Ages the particle and moves it by its motion; with physics, a block with collision below stops it. */
    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04D * gravity;
        x += xd;
        z += zd;
        BlockPos below = BlockPos.containing(x, y + yd, z);
        // Only the block below can stop it, sideways motion is never blocked, and landing skips
        // vanilla's 0.7 xd and zd damping.
        onGround = hasPhysics && yd < 0 && !level.getBlockState(below).getCollisionShape(level, below).isEmpty();
        if (!onGround) {
            y += yd;
        }
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public void remove() { removed = true; }

    public void setSize(float width, float height) {}

    public void setColor(float red, float green, float blue) {}

    public void setAlpha(float alpha) { this.alpha = alpha; }
}
