// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame and order to sit; owner and sitting are saved. */
public abstract class TamableAnimal extends Animal {
    private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private boolean orderedToSit;
    /**
     * Plain field here; the game keeps the owner in synched data.
     */
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TAME, false);
    }

    public boolean m_21824_() {
        return this.f_19804_.m_135370_(DATA_TAME);
    }

    public void m_7105_(boolean tame) {
        this.f_19804_.m_135381_(DATA_TAME, tame);
    }

    public void m_21828_(Player player) {
        this.m_7105_(true);
        this.owner = player.m_142081_();
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }

    public void m_21839_(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written as a string here; the game stores the owner UUID as an int array.
        if (owner != null) {
            tag.m_128359_("Owner", owner.toString());
        }
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (!tag.m_128461_("Owner").isEmpty()) {
            this.owner = UUID.fromString(tag.m_128461_("Owner"));
            this.m_7105_(true);
        }
        this.orderedToSit = tag.m_128471_("Sitting");
    }
}
