// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected UUID uuid = UUID.randomUUID();
    private String customName;

    /** Defines the synched data (m_8097_) while it is constructed. */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** What the world keeps of the entity. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128359_("CustomName", customName == null ? "" : customName);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.m_128461_("UUID"));
        customName = tag.m_128461_("CustomName");
        m_7378_(tag);
    }

    public EntityType<?> getType() {
        return type;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Plays nothing here; the game plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /**
     * Always null here; the game returns the scoreboard team the entity belongs to, if any.
     */
    public Team m_5647_() {
        return null;
    }
}
