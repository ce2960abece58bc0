// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

/** The renderer of each entity type, made from the providers registered on the client. */
public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    public static void createEntityRenderers(EntityRendererProvider.Context context) {
        PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
    }
}
