// Stand-in for Minecraft's WorldGenLevel: a level that features write into, with its seed.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
    long getSeed();
}
