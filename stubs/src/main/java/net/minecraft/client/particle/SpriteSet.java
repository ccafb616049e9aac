// Stand-in for Minecraft's SpriteSet: sprites named by id.
package net.minecraft.client.particle;

import net.minecraft.resources.*;
import net.minecraft.util.*;

@FunctionalInterface
public interface SpriteSet {
    ResourceLocation get(RandomSource random);
}
