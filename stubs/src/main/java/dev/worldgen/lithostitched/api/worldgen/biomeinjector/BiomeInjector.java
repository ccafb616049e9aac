// Stand-in for Lithostitched's BiomeInjector, applied by priority.
package dev.worldgen.lithostitched.api.worldgen.biomeinjector;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

public record BiomeInjector(ResourceKey<Level> dimension, int priority, HolderSet<Biome> targets,
                            Holder<Biome> replacement, ParameterBuilder parameters) {
    public static Builder builder(ResourceKey<Level> dimension) { return new Builder(dimension); }

    /**
     * The biome at a position: of the injectors whose targets hold the biome there and whose parameters hold
     * for the density values and temperature there, the one of highest priority replaces it.
     */
    public static Holder<Biome> apply(Collection<BiomeInjector> injectors, Holder<Biome> biome,
                                      Map<ResourceLocation, Double> density, double temperature) {
        return injectors.stream()
                .filter(injector -> injector.targets.contains(biome) && injector.parameters.matches(density, temperature))
                .max(Comparator.comparingInt(BiomeInjector::priority))
                .map(BiomeInjector::replacement)
                .orElse(biome);
    }

    public enum ClimateParameter {
        TEMPERATURE
    }

    public static final class Builder {
        private final ResourceKey<Level> dimension;
        private int priority;

        private Builder(ResourceKey<Level> dimension) { this.dimension = dimension; }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public BiomeInjector replacePartially(HolderSet<Biome> targets, Holder<Biome> replacement, ParameterBuilder parameters) {
            return new BiomeInjector(dimension, priority, targets, replacement, parameters);
        }
    }
}
