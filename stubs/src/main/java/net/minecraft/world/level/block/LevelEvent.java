// Stand-in for Minecraft's LevelEvent: ids of events a level sends to its players.
package net.minecraft.world.level.block;

public final class LevelEvent {
    public static final int PARTICLES_DESTROY_BLOCK = 2001;

    private LevelEvent() {
    }
}
