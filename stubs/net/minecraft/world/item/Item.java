// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /**
     * This always passes, while Minecraft starts eating when the item is edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public String getDescriptionId() {
        return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
    }

    /** The registry path, "paper" for minecraft:paper. */
    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(this).getPath();
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /**
         * The tab is ignored here; Minecraft records it as the item's creative tab.
         */
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }

        public Properties m_41486_() {
            return this;
        }
    }
}
