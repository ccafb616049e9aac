/*
 * Chooses a per-channel multiply mask from a biome id string and applies it to an RGB colour with
 * rounding, keeping the colour's alpha byte.
 */
package com.melbezo.blackfrost.client;

public final class ClusterPalette {
    private ClusterPalette() {}

    public static boolean appliesTo(String biome) {
        return biome.equals("steamsteel:cluster_tundra")
                || biome.equals("steamsteel:cluster_grove")
                || biome.equals("steamsteel:cluster_muddy_river");
    }

    public static int shadeMask(String biome) {
        return appliesTo(biome) ? 0xE6E6E6 : 0xFFFFFF;
    }

    /**
     * Example: channel 128 with mask channel 0xE6 (230) gives (29440 + 127) / 255 = 115. A 0xFF
     * mask channel returns the channel unchanged. A colour of -1 is returned as it is.
     */
    public static int applyShade(int color, int mask) {
        if (color == -1) {
            return color;
        }

        int result = color & 0xFF000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int channel = (((color >> shift) & 0xFF) * ((mask >> shift) & 0xFF) + 127) / 255;
            result |= channel << shift;
        }
        return result;
    }
}
