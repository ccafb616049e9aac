// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    /**
     * Unregistered, unlike Minecraft's sound events.
     */
    public static final SoundEvent BUCKET_EMPTY_POWDER_SNOW = new SoundEvent(ResourceLocation.parse("item.bucket.empty_powder_snow"));
    public static final SoundEvent BUCKET_FILL_POWDER_SNOW = new SoundEvent(ResourceLocation.parse("item.bucket.fill_powder_snow"));

    private SoundEvents() {}
}
