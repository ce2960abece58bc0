/*
 * Registers the mod's block entity types through a DeferredRegister under the "themoneymod"
 * namespace. Each type is built from a constructor reference and one block taken from ModBlocks.
 * Because these are supplier lambdas, the ModBlocks lookups run only when the register fires,
 * after register has attached it to the given event bus.
 */
package xyz.lordalio.themoneymod.block.entity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import xyz.lordalio.themoneymod.block.ModBlocks;
import xyz.lordalio.themoneymod.block.entity.custom.BasicBlockEntity;
import xyz.lordalio.themoneymod.block.entity.custom.StockExchangeBlockEntity;

public class ModBlockEntities {
	
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "themoneymod");
	
	/**
	 * Built with RADIO_STOCK_SET as its one block; BasicBlockEntity's constructor fetches this
	 * same RegistryObject.
	 */
	public static final RegistryObject<BlockEntityType<BasicBlockEntity>> BASE_BLOCK_ENTITY = 
			BLOCK_ENTITIES.register("base_block_entity", () -> BlockEntityType.Builder.m_155273_(BasicBlockEntity::new, 
			ModBlocks.RADIO_STOCK_SET.get()).m_58966_(null));

	public static final RegistryObject<BlockEntityType<StockExchangeBlockEntity>> STOCK_EXCHANGE_BLOCK_ENTITY = 
			BLOCK_ENTITIES.register("stock_exchange_block_entity", () -> BlockEntityType.Builder.m_155273_(StockExchangeBlockEntity::new, 
			ModBlocks.STOCK_EXCHANGE.get()).m_58966_(null));
	
	public static void register(IEventBus eventBus) {
    	BLOCK_ENTITIES.register(eventBus);
    }
}
