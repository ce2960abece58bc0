// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    /** Takes its attributes from the supplier registered for its type; a type with none can't be made. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public Map<Attribute, AttributeInstance> getAttributes() {
        return attributes;
    }

    /**
     * Always an empty stack here; the game returns the item held in the given hand.
     */
    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.empty();
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    /**
     * Null here and in m_5592_; the game gives its generic hurt and death sounds.
     */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7378_(CompoundTag tag) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
    }
}
