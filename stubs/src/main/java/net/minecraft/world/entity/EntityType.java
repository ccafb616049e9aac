// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {
    /**
     * Unregistered, unlike Minecraft.
     */
    public static final EntityType<Entity> POLAR_BEAR = new EntityType<>();

    private EntityType() {}
}
