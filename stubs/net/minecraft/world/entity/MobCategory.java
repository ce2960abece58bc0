// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
