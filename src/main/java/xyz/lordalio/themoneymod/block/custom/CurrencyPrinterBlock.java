package xyz.lordalio.themoneymod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import xyz.lordalio.themoneymod.util.ScreenOpener;

/**
 * Block whose right-click opens the currency printer, where currencies are created and printed.
 */
public class CurrencyPrinterBlock extends Block {

	public CurrencyPrinterBlock(BlockBehaviour.Properties pProperties) {
		super(pProperties);
	}

	@Override
	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
			Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
		// The screen opens only on the client, as on the stock exchange.
		if (pLevel.f_46443_) {
			ScreenOpener.open("CurrencyPrinterMenu");
		}
		return InteractionResult.PASS;
	}
}
