// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public List<WrappedGoal> getGoals() {
        return goals;
    }
}
