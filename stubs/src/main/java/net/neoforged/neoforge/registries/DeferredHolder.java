// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private final ResourceKey<? extends Registry<R>> registryKey;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceKey<R> key) {
        this.registryKey = registryKey;
        this.key = key;
    }

    public ResourceKey<R> getKey() { return key; }

    /** Throws while the entry is unbound: its register was never attached, or has not run yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(registryKey.location());
        return (T) registry.getHolder(key)
                .orElseThrow(() -> new IllegalStateException("Trying to access unbound value: " + key.location()))
                .value();
    }
}
