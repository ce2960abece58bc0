// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        return this;
    }
}
