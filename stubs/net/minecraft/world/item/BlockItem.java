// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item form of a block, which a player holds and places. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
