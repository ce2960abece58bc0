// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12457_ = new SoundEvent();
    public static final SoundEvent f_11786_ = new SoundEvent();
    public static final SoundEvent f_11804_ = new SoundEvent();
    public static final SoundEvent f_11802_ = new SoundEvent();
}
