// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected final PathNavigation f_21344_ = new PathNavigation();

    /** Registers its goals (m_8099_) while it is constructed. */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_8099_();
    }

    /**
     * Only max health and movement speed here; the game's builder also adds follow range,
     * knockback resistance, armour and more.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.7D);
    }

    protected void m_8099_() {
    }

    /** A player's right-click on the mob. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Ignored here; the game stores it as the mob's attack target.
     */
    public void m_6710_(LivingEntity target) {
    }

    public boolean m_6573_(Player player) {
        return true;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData spawnGroupData, CompoundTag dataTag) {
        return spawnGroupData;
    }
}
