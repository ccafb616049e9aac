// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> key);

    boolean is(TagKey<T> tag);

    Optional<ResourceKey<T>> unwrapKey();

    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private Set<TagKey<T>> tags = Set.of();

        /**
         * Key and value are bound at construction here; Minecraft's references can start unbound
         * and throw when read.
         */
        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(ResourceKey<T> other) { return key == other; }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

        public Stream<TagKey<T>> tags() { return tags.stream(); }

        public void bindTags(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }
    }
}
