// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Builds instantly: items are not used up. */
    public boolean f_35937_;
}
