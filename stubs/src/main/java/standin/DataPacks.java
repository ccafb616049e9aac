// Stands in for the game's data-pack loading: reads data/ of the resources on the class path into the
// registries of a world (biomes, density functions, damage types) and binds block tags to the built-in blocks.
package standin;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;

public final class DataPacks {
    private static final List<String> KINDS =
            List.of("worldgen/biome/", "worldgen/density_function/", "damage_type/", "tags/block/");

    private DataPacks() {}

    /** A fresh set of world registries; vanilla's drowning damage type stands for vanilla's own data pack. */
    public static RegistryAccess load() {
        Registry<Biome> biomes = new Registry<>(Registries.BIOME, null);
        Registry<DensityFunction> densityFunctions = new Registry<>(Registries.DENSITY_FUNCTION, null);
        Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, null);
        damageTypes.register(ResourceLocation.parse("drown"), new DamageType("drown"));
        try {
            // Data in folders on the class path, as the build leaves it.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                Path root = Path.of(url.toURI());
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(file -> file.toString().endsWith(".json")).sorted().toList();
                }
                for (Path file : files) {
                    String name = root.relativize(file).toString();
                    String namespace = name.substring(0, name.indexOf('/'));
                    String path = name.substring(namespace.length() + 1, name.length() - ".json".length());
                    String kind = KINDS.stream().filter(path::startsWith).findFirst().orElse(null);
                    if (kind == null) {
                        continue;
                    }
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path.substring(kind.length()));
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    switch (kind) {
                        // Only the temperature is read, while the game decodes the whole biome
                        // file.
                        case "worldgen/biome/" -> biomes.register(id, new Biome(json.get("temperature").getAsFloat()));
                        // The file's content is ignored and each id gets an anonymous object,
                        // unlike the game, which decodes the density function.
                        case "worldgen/density_function/" -> densityFunctions.register(id, new DensityFunction() {
                        });
                        case "damage_type/" -> damageTypes.register(id, new DamageType(json.get("message_id").getAsString()));
                        default -> {
                            TagKey<Block> tag = TagKey.create(Registries.BLOCK, id);
                            // Each value is taken as a plain block id that must exist, or
                            // getHolderOrThrow throws; the game's tag format also allows #tag
                            // references, optional entries and a replace flag.
                            for (JsonElement value : json.getAsJsonArray("values")) {
                                Holder.Reference<Block> block = BuiltInRegistries.BLOCK.getHolderOrThrow(
                                        ResourceKey.create(Registries.BLOCK, ResourceLocation.parse(value.getAsString())));
                                block.bindTags(Stream.concat(block.tags(), Stream.of(tag)).toList());
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException("Data could not be read", e); }
        return new RegistryAccess(List.of(biomes, densityFunctions, damageTypes));
    }
}
