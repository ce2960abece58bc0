// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

/** One side's world: the client's copy or the server's. Blocks, block entities, entities and dropped items. */
public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    /** Items dropped in this level since the list was last emptied. */
    public final List<ItemStack> dropped = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return blocks;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** Puts the state at pos: on the server the old state's m_6810_ runs first; then the new block's block entity is made. */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (old.m_60734_() != state.m_60734_()) {
            removeBlockEntity(pos);
        }
        if (state.m_60734_() == Blocks.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public void m_7605_(Entity entity, byte event) {
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /** One game tick: each block entity whose block hands a ticker for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
    }
}
