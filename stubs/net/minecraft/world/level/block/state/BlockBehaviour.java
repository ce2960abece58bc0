// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    /** Right-click on the block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Runs on the server when the state at pos is replaced; a block entity goes with its block. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && state.m_60734_() != newState.m_60734_()) {
            level.removeBlockEntity(pos);
        }
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    public static class Properties {
        public static Properties m_60939_(Material material) {
            return new Properties();
        }
    }
}
