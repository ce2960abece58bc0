// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraftforge.event;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;

public class ForgeEventFactory {
    /** True when a listener canceled the taming. */
    public static boolean onAnimalTame(Animal animal, Player tamer) {
        return MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(animal, tamer));
    }
}
