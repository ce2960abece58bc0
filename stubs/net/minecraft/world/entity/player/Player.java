// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemStack offhand = ItemStack.empty();

    /** A player's UUID follows from the name, as on a server in offline mode. */
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }
}
