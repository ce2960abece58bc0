// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.ai.goal;

/** A mob's goals; the game's AI that runs them is not part of this stand-in. */
public class GoalSelector {
    public void m_25352_(int priority, Goal goal) {
    }
}
