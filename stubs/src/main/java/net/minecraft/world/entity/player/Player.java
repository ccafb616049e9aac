// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    /** True in spectator mode; the game mode stands here. */
    public boolean spectator;
    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(level); }

    public Abilities getAbilities() { return abilities; }

    @Override
    public boolean isSpectator() { return spectator; }
}
