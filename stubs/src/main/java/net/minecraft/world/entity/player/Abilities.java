// Stand-in for Minecraft's Abilities: whether a player flies or is invulnerable.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
    public boolean invulnerable;
}
