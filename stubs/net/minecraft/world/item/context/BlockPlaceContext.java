// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

/** A block being placed by a player facing a horizontal direction. */
public class BlockPlaceContext {
    private final Direction horizontalDirection;

    public BlockPlaceContext(Direction horizontalDirection) {
        this.horizontalDirection = horizontalDirection;
    }

    public Direction m_8125_() {
        return horizontalDirection;
    }
}
