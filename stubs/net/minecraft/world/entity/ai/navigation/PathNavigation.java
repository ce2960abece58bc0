// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.ai.navigation;

/** Path finding is not part of this stand-in: nothing moves, so stopping does nothing. */
public class PathNavigation {
    public void m_26569_() {
    }
}
