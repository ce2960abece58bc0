/*
 * Defines a block that carries a four-way facing state, owns a StockExchangeBlockEntity and ties
 * that entity's lifecycle to the block. Placement sets FACING from the placement context.
 * Interacting on a level whose f_46443_ flag is set hands the block's position to ScreenOpener and
 * opens "StockExchangeMenu". Removal calls drops() on the entity and deletes the exchange stored
 * under the same position key in StockExchangesSaveData, while ticking and menu lookups are
 * forwarded to the entity at the position.
 */
package xyz.lordalio.themoneymod.block.custom;

import com.mojang.logging.LogUtils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.block.entity.ModBlockEntities;
import xyz.lordalio.themoneymod.block.entity.custom.StockExchangeBlockEntity;
import xyz.lordalio.themoneymod.util.ScreenOpener;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

public class StockExchangeBlock extends BaseEntityBlock {
	
	private static final Logger LOGGER = LogUtils.getLogger();
	
	/**
	 * State property named "facing" that takes the four Facing constants; it is the only property
	 * this block adds in m_7926_.
	 */
	public static final EnumProperty<StockExchangeBlock.Facing> FACING = EnumProperty.m_61587_("facing", StockExchangeBlock.Facing.class);
    
	public static final IntegerProperty[] BUSINESS = new IntegerProperty[8000];
    
	public StockExchangeBlock(BlockBehaviour.Properties pProperties) {
		super(pProperties);
	}
	
	//Sets states to the blocks
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
	
	/**
	 * Holds a single constant whose m_7912_ value is its display text "Stock Exchange", which is
	 * what stringToEnum matches against.
	 */
	public enum ExchangeName implements StringRepresentable{
		STOCK_EXCHANGE("Stock Exchange");
		
		private final String name;
		
		private ExchangeName(String name) {
			this.name = name;
		}
		
		@Override
		public String m_7912_() {
			return name;
		}
	}
	
	//Looks up the exchange name matching the given string, or null if none matches
	public StockExchangeBlock.ExchangeName stringToEnum(String name) {
	    for(StockExchangeBlock.ExchangeName exchangeName : StockExchangeBlock.ExchangeName.values()) {
	        // The comparison is exact and case-sensitive, so "Stock Exchange" yields
	        // STOCK_EXCHANGE, while "stock exchange" or a null argument falls through to null.
	        if(exchangeName.m_7912_().equals(name)) {
	            return exchangeName;
	        }
	    }
	    return null;
	}
	
	//Horizontal directions the block can face
	public enum Facing implements StringRepresentable{
        NORTH("north"),
        SOUTH("south"),
        EAST("east"),
        WEST("west");

        private final String name;
        
        private Facing(String name) {
            this.name = name;
        }

        public static StockExchangeBlock.Facing fromDirection(Direction facing) {
		    switch (facing) {
		        case NORTH:
		            return NORTH;
		        case SOUTH:
		            return SOUTH;
		        case EAST:
		            return EAST;
		        case WEST:
		            return WEST;
		        // Any other direction, such as UP or DOWN, falls back to NORTH, so every non-null
		        // Direction maps to one of the four constants.
		        default:
		            return NORTH;
		    }
		}
        
        @Override
        public String m_7912_() {
            return name;
        }
    }

    @Override
	public BlockState m_5573_(BlockPlaceContext pContext) {
		// Starts from the state returned by m_49966_ and overrides only FACING, converting the
		// context's Direction through Facing.fromDirection.
		return this.m_49966_().m_61124_(FACING, StockExchangeBlock.Facing.fromDirection(pContext.m_8125_()));
	}

    //Action to occur on block interaction
    @Override
	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
			Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
		if (pLevel.f_46443_) {
			// The position is encoded as its three BlockPos components joined by commas, e.g.
			// 12,64,-3; m_6810_ builds the same string for StockExchangesSaveData.removeExchange,
			// so both places must keep this format.
			ScreenOpener.setBlockPos(pPos.m_123341_()+","+pPos.m_123342_()+","+pPos.m_123343_());
			ScreenOpener.open("StockExchangeMenu");
		}
		LOGGER.info("Interaction result: " + InteractionResult.PASS);
		return InteractionResult.PASS;
	}
    
    // Renders the block
    @Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}
	
	//For drop on destroy and other additional mechanics
	@Override
	@Nullable
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		// Each call creates a fresh entity for the given position and state; m_6810_, m_7246_ and
		// the ticker later reach it through the level at that position.
		return new StockExchangeBlockEntity(pPos, pState);
	}
	
	@Override
	public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
		// Cleanup runs only when the old and new states return different m_60734_ values;
		// otherwise nothing happens at all, including the super call.
		if (pState.m_60734_() != pNewState.m_60734_()) {
			BlockEntity blockEntity = pLevel.m_7702_(pPos);
			if (blockEntity instanceof StockExchangeBlockEntity) {
				((StockExchangeBlockEntity) blockEntity).drops();
				// Save-data removal sits inside the instanceof check, so a position without a
				// StockExchangeBlockEntity leaves any stored exchange untouched.
				StockExchangesSaveData.removeExchange(pPos.m_123341_()+","+pPos.m_123342_()+","+pPos.m_123343_());
			}
			super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
		}
	}
	
	@Override
	@Nullable
	public MenuProvider m_7246_(BlockState pState, Level pLevel, BlockPos pPos) {
		BlockEntity blockEntity = pLevel.m_7702_(pPos);
		// Returns null when there is no entity at the position or when it does not implement
		// MenuProvider.
		return blockEntity instanceof MenuProvider ? (MenuProvider) blockEntity : null;
	}
	
	
	public enum FillLevel implements StringRepresentable{
        EMPTY("empty"),
        LOW("low"),
        HIGH("high"),
        FULL("full");

        private final String name;
        
        private FillLevel(String name) {
            this.name = name;
        }
        
        @Override
        public String m_7912_() {
            return name;
        }
    }
	
	
	
	@Nullable
	@Override
   	public <T extends BlockEntity> BlockEntityTicker m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
       // The lambda casts its entity to StockExchangeBlockEntity before calling the static tick,
       // pairing it with the STOCK_EXCHANGE_BLOCK_ENTITY type passed next to the requested type.
       return m_152132_(pBlockEntityType, ModBlockEntities.STOCK_EXCHANGE_BLOCK_ENTITY.get(),
       		(pLevel1, pPos, pState1, pBlockEntity) -> StockExchangeBlockEntity.tick(pLevel1, pPos, pState1, (StockExchangeBlockEntity) pBlockEntity));
   	}
	
}
