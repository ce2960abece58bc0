// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraftforge.registries;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    /** The registered value, or the registry's default (air) where there is none. */
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();
}
