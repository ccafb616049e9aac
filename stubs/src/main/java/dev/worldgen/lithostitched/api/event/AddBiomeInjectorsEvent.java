// Stand-in for Lithostitched's AddBiomeInjectorsEvent: listeners that contribute biome injectors when a world loads.
package dev.worldgen.lithostitched.api.event;

import dev.worldgen.lithostitched.api.worldgen.biomeinjector.BiomeInjector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface AddBiomeInjectorsEvent {
    Listeners EVENT = new Listeners();

    void addInjectors(RegistryAccess registryAccess, BiConsumer<ResourceLocation, BiomeInjector> consumer);

    final class Listeners {
        private final List<AddBiomeInjectorsEvent> listeners = new ArrayList<>();

        private Listeners() {
        }

        public void register(AddBiomeInjectorsEvent listener) {
            listeners.add(listener);
        }

        /** Asks every listener for its injectors, by id, against the loaded world's registries. */
        public Map<ResourceLocation, BiomeInjector> collect(RegistryAccess registryAccess) {
            Map<ResourceLocation, BiomeInjector> injectors = new LinkedHashMap<>();
            listeners.forEach(listener -> listener.addInjectors(registryAccess, injectors::put));
            return injectors;
        }
    }
}
