// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, "minecraft:player");

    private final EntityFactory<T> factory;
    private final String id;

    private EntityType(EntityFactory<T> factory, String id) {
        this.factory = factory;
        this.id = id;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return id;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /**
         * Width and height are ignored here; the game's builder sets the type's size from them.
         */
        public Builder<T> m_20699_(float width, float height) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, id);
        }
    }
}
