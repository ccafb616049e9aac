/*
 * Declares the mod's blocks, their block items, two bucket items and a creative tab through
 * deferred registers, then attaches them to the mod event bus. Holders are created at class
 * initialisation but resolve only after register(modEventBus) has hooked the three registers into
 * the bus, so get() on any of them has to wait until registration has run. The static block adds
 * the tab entry during class initialisation, which always comes before register() can run.
 * commonSetup later gives both bucket items the dispenser behaviour of the vanilla powder snow
 * bucket.
 */
package com.melbezo.blackfrost.registry;

import com.melbezo.blackfrost.SteamSteelBlackFrost;
import com.melbezo.blackfrost.block.AshLayerBlock;
import com.melbezo.blackfrost.block.DirtyPowderSnowBlock;
import com.melbezo.blackfrost.block.DirtySnowLayerBlock;
import com.melbezo.blackfrost.block.GrayIceBlock;
import com.melbezo.blackfrost.block.PowderAshBlock;
import com.melbezo.blackfrost.item.PowderAshBucketItem;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BlackFrostBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(SteamSteelBlackFrost.MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(SteamSteelBlackFrost.MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, SteamSteelBlackFrost.MOD_ID);

    /**
     * Gray ice is slippery (friction 0.98), takes random ticks, lets only polar bears spawn on it
     * and never conducts redstone; noOcclusion keeps neighbouring faces rendered through it.
     */
    public static final DeferredBlock<GrayIceBlock> GRAY_ICE = BLOCKS.registerBlock(
            "gray_ice",
            GrayIceBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.ICE)
                    .friction(0.98F)
                    .randomTicks()
                    .strength(0.5F)
                    .sound(SoundType.GLASS)
                    .noOcclusion()
                    .isValidSpawn((state, level, pos, entityType) -> entityType == EntityType.POLAR_BEAR)
                    .isRedstoneConductor((state, level, pos) -> false)
    );

    public static final DeferredItem<BlockItem> GRAY_ICE_ITEM = ITEMS.registerSimpleBlockItem(GRAY_ICE);

    /**
     * Dirty ice copies every vanilla ice property and changes only the map colour.
     */
    public static final DeferredBlock<IceBlock> DIRTY_ICE = BLOCKS.registerBlock(
            "dirty_ice",
            IceBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.ICE)
                    .mapColor(MapColor.COLOR_GRAY)
    );

    public static final DeferredItem<BlockItem> DIRTY_ICE_ITEM = ITEMS.registerSimpleBlockItem(DIRTY_ICE);

    /**
     * Built from layerProperties, with random ticks added and drops only when broken with the
     * correct tool.
     */
    public static final DeferredBlock<DirtySnowLayerBlock> DIRTY_SNOW = BLOCKS.registerBlock(
            "dirty_snow",
            DirtySnowLayerBlock::new,
            layerProperties(MapColor.COLOR_LIGHT_GRAY).randomTicks().requiresCorrectToolForDrops()
    );

    public static final DeferredItem<BlockItem> DIRTY_SNOW_ITEM = ITEMS.registerSimpleBlockItem(DIRTY_SNOW);

    public static final DeferredBlock<Block> DIRTY_SNOW_BLOCK = BLOCKS.registerBlock(
            "dirty_snow_block",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SNOW_BLOCK)
                    .mapColor(MapColor.COLOR_LIGHT_GRAY)
    );

    public static final DeferredItem<BlockItem> DIRTY_SNOW_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(DIRTY_SNOW_BLOCK);

    public static final DeferredBlock<DirtyPowderSnowBlock> DIRTY_POWDER_SNOW = BLOCKS.registerBlock(
            "dirty_powder_snow",
            DirtyPowderSnowBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.POWDER_SNOW)
                    .mapColor(MapColor.COLOR_LIGHT_GRAY)
    );

    public static final DeferredItem<BlockItem> DIRTY_POWDER_SNOW_ITEM = ITEMS.registerSimpleBlockItem(DIRTY_POWDER_SNOW);

    /**
     * The block is looked up inside the supplier, so DIRTY_POWDER_SNOW is resolved only when the
     * item is constructed; the item reuses PowderAshBucketItem, leaves an empty bucket as its
     * crafting remainder and stacks to one.
     */
    public static final DeferredItem<PowderAshBucketItem> DIRTY_POWDER_SNOW_BUCKET = ITEMS.register(
            "dirty_powder_snow_bucket",
            () -> new PowderAshBucketItem(DIRTY_POWDER_SNOW.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1))
    );

    /**
     * Shares the layer properties and adds dynamicShape, so the shape is asked of the block state
     * each time rather than cached.
     */
    public static final DeferredBlock<AshLayerBlock> ASH_LAYER = BLOCKS.registerBlock(
            "ash_layer",
            AshLayerBlock::new,
            layerProperties(MapColor.COLOR_GRAY).dynamicShape()
    );

    public static final DeferredItem<BlockItem> ASH_LAYER_ITEM = ITEMS.registerSimpleBlockItem(ASH_LAYER);

    /**
     * Powder ash has no collision, never suffocates, never blocks view and never conducts
     * redstone, and uses powder snow sounds.
     */
    public static final DeferredBlock<PowderAshBlock> POWDER_ASH = BLOCKS.registerBlock(
            "powder_ash",
            PowderAshBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_GRAY)
                    .strength(0.25F)
                    .sound(SoundType.POWDER_SNOW)
                    .noCollission()
                    .isSuffocating((state, level, pos) -> false)
                    .isViewBlocking((state, level, pos) -> false)
                    .isRedstoneConductor((state, level, pos) -> false)
    );

    public static final DeferredItem<BlockItem> POWDER_ASH_ITEM = ITEMS.registerSimpleBlockItem(POWDER_ASH);

    public static final DeferredItem<PowderAshBucketItem> POWDER_ASH_BUCKET = ITEMS.register(
            "powder_ash_bucket",
            () -> new PowderAshBucketItem(POWDER_ASH.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1))
    );

    static {
        // Registered from the static block so the tab is already in CREATIVE_TABS when register()
        // attaches that register to the bus; the icon supplier resolves GRAY_ICE_ITEM lazily,
        // after items exist.
        CREATIVE_TABS.register(
                "black_frost",
                () -> CreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.steamsteel_black_frost"))
                        .icon(() -> GRAY_ICE_ITEM.get().getDefaultInstance())
                        .displayItems((parameters, output) -> {
                            // Entries appear in the mod's own tab in this order.
                            output.accept(GRAY_ICE_ITEM);
                            output.accept(DIRTY_ICE_ITEM);
                            output.accept(DIRTY_SNOW_ITEM);
                            output.accept(DIRTY_SNOW_BLOCK_ITEM);
                            output.accept(DIRTY_POWDER_SNOW_ITEM);
                            output.accept(DIRTY_POWDER_SNOW_BUCKET);
                            output.accept(ASH_LAYER_ITEM);
                            output.accept(POWDER_ASH_ITEM);
                            output.accept(POWDER_ASH_BUCKET);
                        })
                        .build()
        );
    }

    /**
     * Shared properties for the layer blocks: replaceable, never forced solid, destroyed when
     * pushed by a piston. The view-blocking check reads SnowLayerBlock.LAYERS, so any block given
     * these properties must carry that property; only a full stack with LAYERS at MAX_HEIGHT
     * blocks view, while for example 3 layers do not.
     */
    private static BlockBehaviour.Properties layerProperties(MapColor mapColor) {
        return BlockBehaviour.Properties.of()
                .mapColor(mapColor)
                .replaceable()
                .forceSolidOff()
                .strength(0.1F)
                .sound(SoundType.SNOW)
                .isViewBlocking((state, level, pos) -> state.getValue(SnowLayerBlock.LAYERS) >= SnowLayerBlock.MAX_HEIGHT)
                .pushReaction(PushReaction.DESTROY);
    }

    private BlackFrostBlocks() {
    }

    /**
     * Call once with the mod event bus during mod construction; it hooks the block, item and tab
     * registers into the bus and adds the tab-contents and common-setup listeners.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        modEventBus.addListener(BlackFrostBlocks::addCreativeTabContents);
        modEventBus.addListener(BlackFrostBlocks::commonSetup);
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the change on the main thread instead of during parallel mod setup, so
        // the shared dispenser registry is not modified concurrently.
        event.enqueueWork(() -> {
            // Both mod buckets get the same behaviour the vanilla powder snow bucket uses when
            // dispensed.
            DispenseItemBehavior behavior = DispenserBlock.DISPENSER_REGISTRY.get(Items.POWDER_SNOW_BUCKET);
            DispenserBlock.registerBehavior(POWDER_ASH_BUCKET, behavior);
            DispenserBlock.registerBehavior(DIRTY_POWDER_SNOW_BUCKET, behavior);
        });
    }

    private static void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Besides the mod's own tab, gray ice alone is also listed in the vanilla building blocks
        // tab.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(GRAY_ICE_ITEM);
        }
    }
}
