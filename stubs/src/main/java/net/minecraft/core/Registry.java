// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;

import org.jetbrains.annotations.*;

public final class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    /** A defaulted registry answers an unknown id with this entry, as BLOCK answers with air. */
    private final @Nullable ResourceLocation defaultId;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Registries here never freeze, so blocks can be added mid-run as the test does; vanilla's
     * built-in registries refuse registration once frozen.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public @Nullable T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.containsKey(id) || defaultId == null ? byId.get(id) : byId.get(defaultId);
        return holder == null ? null : holder.value();
    }

    public @Nullable ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> id) {
        return Optional.ofNullable(byId.get(id.location()));
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) {
        return getHolder(id).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + id.location()));
    }

    public @Nullable Holder.Reference<T> wrapAsHolder(T value) { return byValue.get(value); }

    public Stream<Holder.Reference<T>> holders() { return byId.values().stream(); }
}
