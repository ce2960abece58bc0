// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/** A count of one item with its tag; an empty tag and no tag are the same here. */
public class ItemStack {
    private final Item item;
    private int count;
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item == null ? Items.AIR : item;
        this.count = count;
    }

    public static ItemStack empty() {
        return new ItemStack(Items.AIR, 0);
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /** Takes amount off this stack into a new one with the same item and tag. */
    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(item, Math.min(amount, m_41613_()));
        part.tag.values.putAll(tag.values);
        m_41774_(part.count);
        return part;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public CompoundTag m_41784_() {
        return tag;
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    /** Same item and equal tags: the two stack together. */
    public boolean isSameItemSameTags(ItemStack other) {
        return item == other.item && tag.equals(other.tag);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_() + (tag.values.isEmpty() ? "" : " " + tag);
    }
}
