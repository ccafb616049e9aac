// Stand-in for Lithostitched's AddBiomeInjectorsEvent.
package dev.worldgen.lithostitched.api.event;

import dev.worldgen.lithostitched.api.worldgen.biomeinjector.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

@FunctionalInterface
public interface AddBiomeInjectorsEvent {
    Listeners EVENT = new Listeners();

    void addInjectors(RegistryAccess registryAccess, BiConsumer<ResourceLocation, BiomeInjector> consumer);

    final class Listeners {
        private final List<AddBiomeInjectorsEvent> listeners = new ArrayList<>();

        private Listeners() {}

        public void register(AddBiomeInjectorsEvent listener) { listeners.add(listener); }

        public Map<ResourceLocation, BiomeInjector> collect(RegistryAccess registryAccess) {
            Map<ResourceLocation, BiomeInjector> injectors = new LinkedHashMap<>();
            listeners.forEach(listener -> listener.addInjectors(registryAccess, injectors::put));
            return injectors;
        }
    }
}
