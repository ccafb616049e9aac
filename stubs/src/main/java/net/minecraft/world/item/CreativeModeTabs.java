// Stand-in for Minecraft's CreativeModeTabs: a few vanilla tabs, without vanilla's items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks");
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = register("natural_blocks");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities");

    private CreativeModeTabs() {}

    private static ResourceKey<CreativeModeTab> register(String id) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse(id));
        // Keys come from the id, unlike Minecraft's, such as itemGroup.buildingBlocks.
        BuiltInRegistries.CREATIVE_MODE_TAB.register(key.location(), CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + id))
                .icon(() -> ItemStack.EMPTY)
                .displayItems((parameters, output) -> {
                })
                .build());
        return key;
    }
}
