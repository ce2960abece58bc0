/*
 * Block entity of a stock exchange block. drops() finds the saved exchange whose key is this
 * block's position and turns its entries into dropped items. Share entries become certificates,
 * and earnings entries become the business's exchange item. tick does nothing.
 */
package xyz.lordalio.themoneymod.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import xyz.lordalio.themoneymod.block.entity.ModBlockEntities;
import xyz.lordalio.themoneymod.util.BuisnessesSaveData;
import xyz.lordalio.themoneymod.util.ExchangeTrade;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

public class StockExchangeBlockEntity extends BlockEntity {

	public boolean setup;
	public String exchangeName;
	public String exchangeItem;

	public StockExchangeBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
		super(ModBlockEntities.STOCK_EXCHANGE_BLOCK_ENTITY.get(), pWorldPosition, pBlockState);
	}

	/**
	 * Drops at the block what the exchange at its position holds: the shares on offer as share
	 * certificates of their business, and what businesses earned as their exchange item.
	 */
	public void drops() {
		BlockPos pos = this.m_58899_();
		// The key has the same "x,y,z" form the exchanges are stored under; a block at 10, 64, -3
		// looks up "10,64,-3".
		String[] exchange = StockExchangesSaveData.getExchange(pos.m_123341_()+","+pos.m_123342_()+","+pos.m_123343_());
		if (exchange == null) {
			return;
		}
		// Starts at 1 because entry 0 holds the position; "undefined" entries match neither kind
		// and are skipped.
		for (int i = 1; i < exchange.length; i++) {
			String[] entry = exchange[i].split(";");
			if (entry[0].equals("stock")) {
				// An entry "stock;Acme;5" drops five share certificates tagged with Acme.
				Block.m_49840_(this.f_58857_, pos, ExchangeTrade.shares(entry[1], Integer.parseInt(entry[2])));
			} else if (entry[0].equals("item")) {
				// The earnings entry names only the business, so its business row is searched to
				// find the exchange item in field 2.
				for (String[] business : BuisnessesSaveData.getBuisnesses()) {
					if (business[0].equals(entry[1])) {
						// For "item;Acme;12" where Acme is priced in minecraft:diamond, twelve
						// diamonds drop.
						Block.m_49840_(this.f_58857_, pos, ExchangeTrade.stack(business[2], Integer.parseInt(entry[2])));
					}
				}
			}
		}
	}

	public static void tick(Level pLevel, BlockPos pBlockPos, BlockState pState, StockExchangeBlockEntity pBlockEntity) {

	}
}
