// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.sounds;

/** Sounds are not played by this stand-in. */
public class SoundEvent {
}
