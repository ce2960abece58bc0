// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
    }
}
