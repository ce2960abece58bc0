// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level.storage;

/** A place inside a world's save folder. */
public class LevelResource {
    /** The save folder itself. */
    public static final LevelResource f_78182_ = new LevelResource(".");
    private final String id;

    private LevelResource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
