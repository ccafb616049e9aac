// Stand-in for Minecraft's ChunkGenerator.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
    private final int seaLevel;

    /**
     * Sea level is fixed here; abstract in Minecraft.
     */
    public ChunkGenerator(int seaLevel) { this.seaLevel = seaLevel; }

    public int getSeaLevel() { return seaLevel; }
}
