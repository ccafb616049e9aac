/*
 * Pure functions for the ash particle's drift. Each gives a velocity component or an alpha from
 * the game time, a per-particle phase, or the particle's age.
 */
package com.melbezo.blackfrost.client;

public final class ColdAshMotion {
    private ColdAshMotion() {
    }

    /**
     * A steady 0.013 eastward drift, a slow ±0.007 swing and a faster phase-shifted ±0.003 flutter
     * keep X between 0.003 and 0.023.
     */
    public static double windX(double time, double phase) {
        return 0.0130D + 0.0070D * Math.sin(time * 0.006D)
                + 0.0030D * Math.sin(time * 0.027D + phase);
    }

    /**
     * Z ranges from -0.004 to 0.014, so the sideways drift can briefly reverse.
     */
    public static double windZ(double time, double phase) {
        return 0.0050D + 0.0060D * Math.cos(time * 0.004D)
                + 0.0030D * Math.cos(time * 0.021D + phase);
    }

    /**
     * Variation is clamped to 0..1, giving downward speeds from -0.012 to -0.026 per tick.
     */
    public static double fallSpeed(double variation) {
        return -(0.0120D + 0.0140D * Math.clamp(variation, 0.0D, 1.0D));
    }

    public static float opacity(int age, int lifetime, float maximum) {
        // Example: age 10, lifetime 200, maximum 0.4 gives fadeIn 0.5 and fadeOut 1, so the alpha
        // is 0.2. The fade-in takes 20 ticks and the fade-out the last 45.
        double fadeIn = Math.clamp(age / 20.0D, 0.0D, 1.0D);
        double fadeOut = Math.clamp((lifetime - age) / 45.0D, 0.0D, 1.0D);
        return (float) (Math.clamp(maximum, 0.0F, 1.0F) * Math.min(fadeIn, fadeOut));
    }
}
