// Stand-in for Forge's IForgeRegistry (a class here: the mod only calls it).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Map-backed registry whose register accepts entries at any time, unlike Forge, which throws once
 * locked.
 */
public class IForgeRegistry<T> {
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation name, T value) {
        this.entries.put(name, value);
    }

    @Nullable
    public T getValue(ResourceLocation name) {
        return this.entries.get(name);
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        return this.entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
