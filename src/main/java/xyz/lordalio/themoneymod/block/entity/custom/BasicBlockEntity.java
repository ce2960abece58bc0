/*
 * Block entity bound to ModBlockEntities.BASE_BLOCK_ENTITY, which its constructor fetches, so
 * instances can only be created once that registration has run; its static tick has an empty body,
 * so ticking changes nothing.
 */
package xyz.lordalio.themoneymod.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import xyz.lordalio.themoneymod.block.entity.ModBlockEntities;

public class BasicBlockEntity extends BlockEntity {

	private Object data;
	
	public BasicBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
		super(ModBlockEntities.BASE_BLOCK_ENTITY.get(), pWorldPosition, pBlockState);
	}
	
	public static void tick(Level pLevel, BlockPos pBlockPos, BlockState pState, BasicBlockEntity pBlockEntity) {
		
	}

}
