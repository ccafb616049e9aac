/*
 * Maps biome ids and vanilla block ids, both as plain strings, to this mod's dirty snow and ice
 * block ids for four biomes. isCluster widens that biome set by one for the ice column policy.
 */
package com.melbezo.blackfrost.worldgen;

public final class ClusterMaterialPolicy {
    private ClusterMaterialPolicy() {}
    public static boolean appliesTo(String biome) {
        return biome.equals("steamsteel:cluster_grove")
                || biome.equals("steamsteel:cluster_tundra")
                || biome.equals("steamsteel:cold_windswept_gravelly_hills")
                || biome.equals("steamsteel:cluster_muddy_river");
    }
    /**
     * steamsteel:black_frost is a cluster biome but not in appliesTo, so replacement leaves its
     * blocks unchanged.
     */
    public static boolean isCluster(String biome) { return biome.equals("steamsteel:black_frost") || appliesTo(biome); }
    public static String replacement(String biome, String block) {
        if (!appliesTo(biome)) return block;
        return switch (block) {
            case "minecraft:snow" -> "steamsteel_black_frost:dirty_snow";
            case "minecraft:snow_block" -> "steamsteel_black_frost:dirty_snow_block";
            case "minecraft:powder_snow" -> "steamsteel_black_frost:dirty_powder_snow";
            // With biome "steamsteel:cluster_tundra", "minecraft:frosted_ice" becomes dirty_ice;
            // with any biome outside appliesTo, the early return gives back the input id.
            case "minecraft:ice", "minecraft:frosted_ice" -> "steamsteel_black_frost:dirty_ice";
            default -> block;
        };
    }
}
