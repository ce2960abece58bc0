// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** A player's 36 main slots (f_35974_), the first 9 the hotbar; the game's armour and off-hand slots, which its m_6643_ counts too, are left out. */
public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();
    public int selected;

    public Inventory() {
        for (int i = 0; i < 36; i++) {
            f_35974_.add(ItemStack.empty());
        }
    }

    public int m_6643_() {
        return f_35974_.size();
    }

    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    public ItemStack getSelected() {
        return f_35974_.get(selected);
    }

    /** Spreads the stack over stacks of the same item and tag, then empty slots; true when all of it went in. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : f_35974_) {
            if (!slot.m_41619_() && slot.isSameItemSameTags(stack)) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                if (moved > 0) {
                    slot.setCount(slot.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.split(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
            }
        }
        return stack.m_41619_();
    }
}
