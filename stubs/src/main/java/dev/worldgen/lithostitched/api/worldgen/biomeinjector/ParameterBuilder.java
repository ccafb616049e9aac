// Stand-in for Lithostitched's ParameterBuilder.
package dev.worldgen.lithostitched.api.worldgen.biomeinjector;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.*;

public final class ParameterBuilder {
    private final List<Bound> bounds = new ArrayList<>();

    private ParameterBuilder() {}

    public static ParameterBuilder create() { return new ParameterBuilder(); }

    public ParameterBuilder densityFunctionMin(Holder<DensityFunction> function, double min) {
        return densityFunctionRange(function, min, Double.POSITIVE_INFINITY);
    }

    public ParameterBuilder densityFunctionMax(Holder<DensityFunction> function, double max) {
        return densityFunctionRange(function, Double.NEGATIVE_INFINITY, max);
    }

    public ParameterBuilder densityFunctionRange(Holder<DensityFunction> function, double min, double max) {
        bounds.add(new Bound(function.unwrapKey().orElseThrow().location(), min, max));
        return this;
    }

    /**
     * The parameter is ignored here and every climate bound limits temperature, whereas
     * Lithostitched bounds the climate parameter it is given.
     */
    public ParameterBuilder climateMax(BiomeInjector.ClimateParameter parameter, double max) {
        bounds.add(new Bound(null, Double.NEGATIVE_INFINITY, max));
        return this;
    }

    /** True when every bound holds; a density function without a value fails its bound. */
    boolean matches(Map<ResourceLocation, Double> density, double temperature) {
        return bounds.stream().allMatch(bound -> {
            Double value = bound.function() == null ? Double.valueOf(temperature) : density.get(bound.function());
            return value != null && value >= bound.min() && value <= bound.max();
        });
    }

    /** A function of null bounds the temperature, the one climate parameter here. */
    private record Bound(ResourceLocation function, double min, double max) {}
}
