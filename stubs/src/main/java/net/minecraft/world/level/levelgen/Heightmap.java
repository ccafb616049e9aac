// Stand-in for Minecraft's Heightmap: the heightmap kinds that features ask for.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG
    }
}
