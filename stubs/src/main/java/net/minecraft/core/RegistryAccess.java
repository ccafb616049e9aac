// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * Minecraft's RegistryAccess is an interface, not a class built from a list.
     */
    public RegistryAccess(List<Registry<?>> registries) {
        registries.forEach(registry -> this.registries.put(registry.key(), registry));
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<E>) registry;
    }
}
