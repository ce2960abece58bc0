// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/**
 * getKeys returns the live key set, so removing keys through it edits this registry, whereas Forge
 * hands out an unmodifiable view.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (values.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        return values.containsKey(key) ? values.get(key) : values.get(defaultKey);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }
}
