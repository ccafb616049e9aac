// Stand-in for Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;

public abstract class TextureSheetParticle extends Particle {
    public ResourceLocation sprite;
    /**
     * Fixed here; vanilla randomises the initial size.
     */
    protected float quadSize = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
