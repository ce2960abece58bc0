// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the game's bus before an animal is tamed; canceling it stops the taming. */
public class AnimalTameEvent extends Event {
    public AnimalTameEvent(Animal animal, Player tamer) {
    }
}
