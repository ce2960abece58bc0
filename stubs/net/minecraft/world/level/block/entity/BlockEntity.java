// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level f_58857_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }
}
