// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) { this.registry = registry; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> value) {
        if (key == registry.key()) {
            T entry = value.get();
            ((Registry<T>) registry).register(id, entry);
            // NeoForge fills Item.BY_BLOCK from a registry callback when a BlockItem is added;
            // this stub does it inside the event.
            if (entry instanceof BlockItem item) {
                item.registerBlocks(Item.BY_BLOCK, item);
            }
        }
    }
}
