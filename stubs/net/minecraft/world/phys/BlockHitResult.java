// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.phys;

/** Where a right-click hit a block. */
public class BlockHitResult {
}
