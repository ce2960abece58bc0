/*
 * Implements a tamable creature with two synchronized values, a sitting flag and an integer
 * variant, both defined in m_8097_. Right-clicking with Items.f_42410_ tames an untamed one on the
 * server and makes it sit, while a tamed one toggles sitting on server-side main-hand clicks.
 * setSitting keeps the synced flag and m_21839_ in step. m_7105_ rewrites three attribute base
 * values whenever taming state is set, replacing the defaults from setAttributes, and the sitting
 * flag is saved and loaded through the "isSitting" tag.
 */
package xyz.lordalio.themoneymod.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

public class FinancierEntity extends TamableAnimal {
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(FinancierEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Defaults to 0 in m_8097_ and is set from the "Variant" tag in m_7378_.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT
            = SynchedEntityData.m_135353_(FinancierEntity.class, EntityDataSerializers.f_135028_);

    public FinancierEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
   }

    /**
     * Starts from TamableAnimal.m_21552_ and sets four attributes to 20, 3, 2 and 0.30; m_7105_
     * later replaces the base values of f_22276_, f_22281_ and f_22279_.
     */
    public static AttributeSupplier setAttributes() {
        return TamableAnimal.m_21552_().m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22283_, 2D)
                .m_22268_(Attributes.f_22279_, 0.30f).m_22265_();
    }

    /**
     * The integer passed with each goal is its priority, and several goals share priorities 1, 2
     * and 3; f_21346_ receives only HurtByTargetGoal, at priority 6.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(6, new HurtByTargetGoal(this).m_26044_());
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12457_, 0.15F, 1.0F);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11786_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11804_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11802_;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        Item itemForTaming = Items.f_42410_;

        // Items accepted by m_6898_ go straight to the superclass before any taming check, so if
        // the taming item were accepted there, the taming branch would never run.
        if (this.m_6898_(itemstack)) {
            return super.m_6071_(player, hand);
        }
        if (item == itemForTaming && !m_21824_()) {
            if (this.f_19853_.f_46443_) {
                return InteractionResult.CONSUME;
            } else {
                // One item is taken unless the player's f_35937_ ability flag is set, and this
                // happens before the tame event is posted.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                // onAnimalTame reports whether a listener cancelled the tame; when one does, the
                // item is still consumed and SUCCESS is still returned.
                if (!ForgeEventFactory.onAnimalTame(this, player)) {
                    if (!this.f_19853_.f_46443_) {
                        super.m_21828_(player);
                        this.f_21344_.m_26569_();
                        this.m_6710_(null);
                        this.f_19853_.m_7605_(this, (byte) 7);
                        this.setSitting(true);
                    }
                }
                return InteractionResult.SUCCESS;
            }
        } else if (this.m_21824_() && !this.f_19853_.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            if (!this.isSitting()) {
                this.setSitting(true);
            } else {
                this.setSitting(false);
            }
            return InteractionResult.SUCCESS;
        }
        // Remaining taming-item clicks, such as a tamed entity on a level with f_46443_ set or an
        // off-hand click, return PASS instead of reaching the superclass.
        if (itemstack.m_41720_() == itemForTaming) {
            return InteractionResult.PASS;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Loading goes through setSitting, so m_21839_ is restored along with the synced flag.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setSitting(tag.m_128471_("isSitting"));
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, tag.m_128451_("Variant"));}

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("isSitting", this.isSitting());
    }

    /**
     * Both keys must be defined here with their defaults, false and 0, because setSitting,
     * isSitting and m_7378_ read and write these entries.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
   }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(SITTING, sitting);
        this.m_21839_(sitting);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    @Override
    public Team m_5647_() {
        return super.m_5647_();
    }

    public boolean m_6573_(Player player) {
        return false;
    }
    
    /**
     * Taming moves the f_22276_ base value from 20 (setAttributes) or 30 to 60; untaming sets 30,
     * 2 and 0.25 rather than the setAttributes values.
     */
    @Override
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(4.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.5D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(30.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25D);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
        return super.m_6518_(serverLevelAccessor, difficulty, spawnType, spawnGroupData, dataTag);
    }

    /**
     * Returns null for every partner, so no offspring object is produced here.
     */
    public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
       return null;
    }
}
