// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.ai.goal;

/** Something a mob does; the game's AI that runs goals is not part of this stand-in. */
public abstract class Goal {
}
