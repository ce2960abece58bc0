// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    /** The mod's bus: registration, attributes, renderers. */
    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
