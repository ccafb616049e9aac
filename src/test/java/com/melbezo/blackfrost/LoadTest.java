/*
 * Checks what loading the mod registers and where it shows up. It covers the blocks in order, the
 * item count, the creative tab, the particle type and the two features. It also checks the
 * contents of the mod's tab and the vanilla tabs, and the dispenser behaviour of both buckets.
 */
package com.melbezo.blackfrost;

import static com.melbezo.blackfrost.registry.BlackFrostBlocks.DIRTY_POWDER_SNOW_BUCKET;
import static com.melbezo.blackfrost.registry.BlackFrostBlocks.POWDER_ASH_BUCKET;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;

import org.junit.jupiter.api.Test;

class LoadTest {
    private static final String ID = Fixture.MOD.modId;

    /**
     * Paths of the ids the mod registered in the registry, in the order MOD.ids gives, which the
     * tests compare as ordered lists.
     */
    private static <T> List<String> paths(Registry<T> registry) {
        return Fixture.MOD.ids(registry).stream().map(ResourceLocation::getPath).toList();
    }

    /**
     * Item paths a creative tab displays, in display order; a bare id such as building_blocks
     * parses to the minecraft namespace.
     */
    private static List<String> tab(String id) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse(id)).getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
    }

    @Test
    void loadingCreatesAndBindsEveryEntry() {
        assertEquals(List.of("gray_ice", "dirty_ice", "dirty_snow", "dirty_snow_block", "dirty_powder_snow",
                "ash_layer", "powder_ash"), paths(BuiltInRegistries.BLOCK));
        // Nine items: one per block plus the two buckets, as the mod tab lists below.
        assertEquals(9, paths(BuiltInRegistries.ITEM).size());
        assertEquals(List.of("black_frost"), paths(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(List.of("cold_ash"), paths(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(List.of("terrain_sculptor", "reservoir_blender"), paths(BuiltInRegistries.FEATURE));
        assertNotNull(POWDER_ASH_BUCKET.get());
    }

    @Test
    void tabsShowTheItemsInOrder() {
        assertEquals(List.of("gray_ice", "dirty_ice", "dirty_snow", "dirty_snow_block", "dirty_powder_snow",
                "dirty_powder_snow_bucket", "ash_layer", "powder_ash", "powder_ash_bucket"), tab(ID + ":black_frost"));
        // Of the vanilla tabs, only building blocks receives anything, gray ice.
        assertEquals(List.of("gray_ice"), tab("building_blocks"));
        assertEquals(List.of(), tab("natural_blocks"));
        assertEquals(List.of(), tab("tools_and_utilities"));
    }

    @Test
    void dispenserTreatsBothBucketsAsThePowderSnowBucket() {
        var powderSnow = DispenserBlock.DISPENSER_REGISTRY.get(Items.POWDER_SNOW_BUCKET);
        assertNotNull(powderSnow);
        // Both buckets share the very behaviour object of the vanilla powder snow bucket.
        assertSame(powderSnow, DispenserBlock.DISPENSER_REGISTRY.get(POWDER_ASH_BUCKET.get()));
        assertSame(powderSnow, DispenserBlock.DISPENSER_REGISTRY.get(DIRTY_POWDER_SNOW_BUCKET.get()));
    }
}
