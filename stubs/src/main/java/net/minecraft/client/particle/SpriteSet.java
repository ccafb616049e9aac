// Stand-in for Minecraft's SpriteSet: sprites named by id.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

@FunctionalInterface
public interface SpriteSet {
    ResourceLocation get(RandomSource random);
}
