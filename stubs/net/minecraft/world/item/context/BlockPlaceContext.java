// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Where a block is being placed, by whom, and which way the player faces. */
public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final BlockPos pos;
    private final Direction horizontalDirection;

    public BlockPlaceContext(Level level, Player player, BlockPos pos, Direction horizontalDirection) {
        this.level = level;
        this.player = player;
        this.pos = pos;
        this.horizontalDirection = horizontalDirection;
    }

    public Level getLevel() {
        return level;
    }

    public Player getPlayer() {
        return player;
    }

    public BlockPos getClickedPos() {
        return pos;
    }

    public Direction m_8125_() {
        return horizontalDirection;
    }
}
