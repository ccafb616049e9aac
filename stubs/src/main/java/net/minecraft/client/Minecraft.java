// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;

import org.jetbrains.annotations.*;

public final class Minecraft {
    /**
     * Built at class load here, unlike the real client's instance.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public @Nullable ClientLevel level;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    private Minecraft() {}

    public static Minecraft getInstance() { return INSTANCE; }

    public BlockColors getBlockColors() { return blockColors; }

    public ItemColors getItemColors() { return itemColors; }
}
