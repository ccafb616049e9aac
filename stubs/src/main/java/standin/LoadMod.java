// The example that plays NeoForge's loader for this mod, as the game can't run here: it finds the mod through its
// neoforge.mods.toml, constructs it with a mod bus and posts the loader's events; main prints what it registered.
package standin;

import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public final class LoadMod {
    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().build();

    private LoadMod(String modId) { this.modId = modId; }

    /** Loads the mod on the class path as the given side does. */
    public static LoadMod load(Dist dist) throws Exception {
        Bootstrap.bootStrap();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        // Only the first modId in the file is used; NeoForge's loader parses the TOML and loads
        // every mod it declares.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modId.find()) {
            throw new IllegalStateException("No mod declared in " + toml);
        }
        LoadMod mod = new LoadMod(modId.group(1));

        // The mod's classes, from the folder that holds its metadata.
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString();
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, loader));
            }
        }
        // Only a public constructor taking exactly one IEventBus is looked up, whereas FML also
        // accepts constructors taking a ModContainer or a Dist.
        classes.stream()
                .filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(mod.modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + mod.modId))
                .getConstructor(IEventBus.class).newInstance(mod.modBus);
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(mod.modId) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? mod.modBus : NeoForge.EVENT_BUS).register(type);
            }
        }

        BuiltInRegistries.REGISTRY.holders().forEach(registry -> mod.modBus.post(new RegisterEvent(registry.value())));
        mod.modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
        // Each tab is built and its event posted once, at load; in the game, contents are rebuilt
        // and the event posted again whenever the display parameters change.
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().forEach(tab -> {
            tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            mod.modBus.post(new BuildCreativeModeTabContentsEvent(tab.value(), tab.key()));
        });
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.getInstance();
            mod.modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
            mod.modBus.post(new RegisterColorHandlersEvent.Block(minecraft.getBlockColors()));
            mod.modBus.post(new RegisterColorHandlersEvent.Item(minecraft.getItemColors()));
            mod.modBus.post(new RegisterColorHandlersEvent.ColorResolvers(ClientLevel.COLOR_RESOLVERS));
        }
        return mod;
    }

    public static void main(String[] args) throws Exception {
        LoadMod mod = load(Dist.CLIENT);
        System.out.println("Loaded " + mod.modId);
        System.out.println("Blocks: " + mod.ids(BuiltInRegistries.BLOCK));
        System.out.println("Items: " + mod.ids(BuiltInRegistries.ITEM));
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().filter(tab -> !tab.value().getDisplayItems().isEmpty()).forEach(tab ->
                System.out.println("Tab " + tab.key().location() + ": " + tab.value().getDisplayItems().stream()
                        .map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).toList()));
        System.out.println("Particle types: " + mod.ids(BuiltInRegistries.PARTICLE_TYPE));
        System.out.println("Features: " + mod.ids(BuiltInRegistries.FEATURE));
        DispenseItemBehavior powderSnow = DispenserBlock.DISPENSER_REGISTRY.get(Items.POWDER_SNOW_BUCKET);
        for (ResourceLocation id : mod.ids(BuiltInRegistries.ITEM)) {
            DispenseItemBehavior behavior = DispenserBlock.DISPENSER_REGISTRY.get(BuiltInRegistries.ITEM.get(id));
            if (behavior != null) {
                System.out.println("Dispenser: " + id + (behavior == powderSnow ? " as the powder snow bucket" : " by its own behaviour"));
            }
        }
    }

    /** The ids that this mod registered, in registration order. */
    public <T> List<ResourceLocation> ids(Registry<T> registry) {
        return registry.holders().map(holder -> holder.key().location())
                .filter(id -> id.getNamespace().equals(modId)).toList();
    }
}
