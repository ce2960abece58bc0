// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/** The attribute supplier of each living entity type: the game's own, and those mods put in the attribute event. */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.PLAYER, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        return supplier;
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
