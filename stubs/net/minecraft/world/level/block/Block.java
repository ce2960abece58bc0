// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        this.m_7926_(builder);
        this.stateDefinition = builder.create();
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        stateDefinition.getProperties().forEach(p -> values.put(p, p.getPossibleValues().get(0)));
        this.defaultState = new BlockState(this, values);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** Drops the stack at pos, on the server. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Here the stack only joins level.dropped, while Minecraft spawns an item entity and skips
        // it when the doTileDrops rule is off.
        if (!level.f_46443_ && !stack.m_41619_()) {
            level.dropped.add(stack);
        }
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
