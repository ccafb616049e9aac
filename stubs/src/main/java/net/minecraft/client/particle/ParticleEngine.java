// Stand-in for Minecraft's ParticleEngine: providers, with sprite sets read from the assets.
package net.minecraft.client.particle;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

import org.jetbrains.annotations.*;

public final class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    /**
     * Reads the sprite set of the type from assets/NAMESPACE/particles/PATH.json, whose textures must exist
     * under textures/particle, as the client does when it loads its resources.
     */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        List<ResourceLocation> textures = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseString(asset(id.getNamespace(), "particles/" + id.getPath() + ".json"))
                .getAsJsonObject().getAsJsonArray("textures")) {
            ResourceLocation sprite = ResourceLocation.parse(texture.getAsString());
            asset(sprite.getNamespace(), "textures/particle/" + sprite.getPath() + ".png");
            textures.add(sprite);
        }
        // Sprites are texture ids chosen at random per call instead of atlas sprites.
        providers.put(type, registration.create(random -> textures.get(random.nextInt(textures.size()))));
    }

    @SuppressWarnings("unchecked")
    public @Nullable <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z,
                                                                        double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        // Returns the particle without adding it anywhere, as this engine keeps and ticks nothing;
        // vanilla's createParticle also adds it to the engine.
        return provider == null ? null
                : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, dx, dy, dz);
    }

    private static String asset(String namespace, String path) {
        String name = "assets/" + namespace + "/" + path;
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Missing client resource " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
