/*
 * Checks client-side behaviour: where the cold ash particle spawns and when it dies, the tints of
 * the mod's ice and buckets, and the spruce shade in cluster biomes. It also checks that every
 * registered block and item, and the creative tab, have their blockstate, model and lang entries.
 * Levels come from level(), which makes each new client level the client's current one before
 * particles and colors are checked.
 */
package com.melbezo.blackfrost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbezo.blackfrost.client.ClusterColorResolvers;
import com.melbezo.blackfrost.registry.BlackFrostBlocks;
import com.melbezo.blackfrost.registry.BlackFrostParticles;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ClientTest {
    private static final String ID = Fixture.MOD.modId;

    /** A client level that is the client's current level. */
    private static ClientLevel level(Function<BlockPos, String> biomes) {
        var data = Fixture.data();
        Minecraft.getInstance().level = new ClientLevel(data, Fixture.biomes(data, biomes));
        return Minecraft.getInstance().level;
    }

    /**
     * Asks the client's particle engine for a cold ash particle at (x, y, 0.5) with no speed; the
     * tests read null as a refused spawn.
     */
    private static Particle coldAsh(double x, double y) {
        return Minecraft.getInstance().particleEngine.createParticle(BlackFrostParticles.COLD_ASH.get(), x, y, 0.5D, 0, 0, 0);
    }

    /**
     * Parses assets/<mod id>/<path> from the test classpath as a JSON object. A missing file fails
     * with the path as its message, so calling it and dropping the result checks that the file
     * exists.
     */
    private static JsonObject asset(String path) throws IOException {
        try (InputStream in = ClientTest.class.getClassLoader().getResourceAsStream("assets/" + ID + "/" + path)) {
            assertNotNull(in, path);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    void coldAshFallsOutdoorsInBlackFrostAndVanishesOnLandingInFluidOrIndoors() {
        // Plains from x 100 on, black_frost below that.
        ClientLevel level = level(pos -> pos.getX() >= 100 ? "plains" : "steamsteel:black_frost");
        level.setBlockAndUpdate(new BlockPos(0, 69, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(5, 80, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(10, 70, 0), Blocks.WATER.defaultBlockState());
        // Spawns are refused under the stone roof at x 5, inside the stone block at y 69, and in
        // plains at x 100.
        assertNull(coldAsh(5.5D, 71.5D));
        assertNull(coldAsh(0.5D, 69.5D));
        assertNull(coldAsh(100.5D, 71.5D));

        // An open-sky particle starts invisible, and over 20 ticks it drifts toward +x, sinks,
        // fades in and stays alive.
        Particle drifting = coldAsh(50.5D, 71.5D);
        assertEquals(0.0F, drifting.alpha);
        for (int tick = 0; tick < 20; tick++) {
            drifting.tick();
        }
        assertTrue(drifting.x > 50.5D && drifting.y < 71.5D && drifting.alpha > 0.0F && !drifting.removed);

        // Both start just above a block at y 69 or y 70. The first lands on the stone and is
        // removed on the ground; the second falls into the water at y 70 and is removed without
        // landing.
        Particle landing = coldAsh(0.5D, 70.2D);
        Particle wet = coldAsh(10.5D, 71.1D);
        for (int tick = 0; tick < 30; tick++) {
            landing.tick();
            wet.tick();
        }
        assertTrue(landing.removed && landing.onGround);
        assertTrue(wet.removed && !wet.onGround);

        // The roof is placed only after spawning, yet the particle dies within 8 ticks, so shelter
        // is checked while it lives, not only at spawn.
        Particle sheltered = coldAsh(30.5D, 71.5D);
        level.setBlockAndUpdate(new BlockPos(30, 80, 0), Blocks.STONE.defaultBlockState());
        for (int tick = 0; tick < 8; tick++) {
            sheltered.tick();
        }
        assertTrue(sheltered.removed);
    }

    @Test
    void iceIsTintedOnItsFirstLayerAndBucketsOnEveryLayer() {
        BlockColors blocks = Minecraft.getInstance().getBlockColors();
        Map<ItemLike, Integer> tints = Map.of(BlackFrostBlocks.GRAY_ICE.get(), 0xFF514F45,
                BlackFrostBlocks.DIRTY_ICE.get(), 0xFF51422E);
        tints.forEach((block, tint) -> {
            var state = ((BlockItem) block.asItem()).getBlock().defaultBlockState();
            assertEquals(tint, blocks.getColor(state, null, null, 0));
            assertEquals(0xFFFFFFFF, blocks.getColor(state, null, null, 1));
            assertEquals(tint, Minecraft.getInstance().getItemColors().getColor(new ItemStack(block), 0));
            assertEquals(0xFFFFFFFF, Minecraft.getInstance().getItemColors().getColor(new ItemStack(block), 1));
        });
        Map.of(BlackFrostBlocks.POWDER_ASH_BUCKET, 0xFF96999C, BlackFrostBlocks.DIRTY_POWDER_SNOW_BUCKET, 0xFFD1CBC0)
                .forEach((bucket, tint) -> {
                    for (int layer = 0; layer < 2; layer++) {
                        assertEquals(tint, Minecraft.getInstance().getItemColors().getColor(new ItemStack(bucket), layer));
                    }
                });
    }

    @Test
    void spruceIsShadedInClusterTundraGroveAndMuddyRiverOnly() {
        List<String> biomes = List.of("steamsteel:cluster_tundra", "steamsteel:cluster_grove", "steamsteel:cluster_muddy_river",
                "steamsteel:black_frost", "steamsteel:cold_windswept_gravelly_hills", "plains");
        ClientLevel level = level(pos -> biomes.get(pos.getX()));
        for (int x = 0; x < biomes.size(); x++) {
            BlockPos pos = new BlockPos(x, 64, 0);
            // Cluster tundra, grove and muddy river at x 0 to 2 get the shade 0xE6E6E6; the rest
            // get 0xFFFFFF. Spruce leaves there come out as 0x619961 with each channel scaled by
            // 230/255 and rounded down: 0x61 gives 87, which is 0x57, and 0x99 gives 138, which is
            // 0x8A.
            assertEquals(x < 3 ? 0xE6E6E6 : 0xFFFFFF, level.getBlockTint(pos, ClusterColorResolvers.SPRUCE_SHADE));
            assertEquals(x < 3 ? 0x578A57 : 0x619961,
                    Minecraft.getInstance().getBlockColors().getColor(Blocks.SPRUCE_LEAVES.defaultBlockState(), level, pos, 0));
        }
    }

    @Test
    void everyBlockItemAndTabHasItsAssets() throws IOException {
        JsonObject lang = asset("lang/en_us.json");
        assertTrue(lang.has(BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(ID, "black_frost"))
                .getDisplayName().key()));
        for (ResourceLocation block : Fixture.MOD.ids(BuiltInRegistries.BLOCK)) {
            // Blockstates are read through their variants map, so a file without one fails here.
            // Each model in the mod's namespace must exist and be non-empty, while models in other
            // namespaces are skipped.
            for (var variant : asset("blockstates/" + block.getPath() + ".json").getAsJsonObject("variants").entrySet()) {
                ResourceLocation model = ResourceLocation.parse(variant.getValue().getAsJsonObject().get("model").getAsString());
                assertFalse(model.getNamespace().equals(ID) && asset("models/" + model.getPath() + ".json").isEmpty());
            }
        }
        for (ResourceLocation item : Fixture.MOD.ids(BuiltInRegistries.ITEM)) {
            String path = item.getPath();
            asset("models/item/" + path + ".json");
            // An item that shares its id with a block needs a block. lang key; any other item
            // needs an item. key.
            assertTrue(lang.has((BuiltInRegistries.BLOCK.containsKey(item) ? "block." : "item.") + ID + "." + path));
        }
    }
}
