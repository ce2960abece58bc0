/*
 * Declares the mod's three blocks in a deferred block register. registerBlock also gives each
 * block a block item of the same name in ModItems.ITEMS. The blocks and items are built from their
 * suppliers only once the register has been attached to the mod bus by register(eventBus) and the
 * registry event fires. The stock exchange and currency printer use their own block classes, and
 * the radio stock set is a plain Block.
 */
package xyz.lordalio.themoneymod.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import xyz.lordalio.themoneymod.block.custom.CurrencyPrinterBlock;
import xyz.lordalio.themoneymod.block.custom.StockExchangeBlock;
import xyz.lordalio.themoneymod.item.ModItems;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "themoneymod");

    /**
     * All three blocks are built from the same properties, made from Material.f_76279_.
     */
    public static final RegistryObject<Block> STOCK_EXCHANGE = registerBlock("stock_exchange",
            () -> new StockExchangeBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));
    public static final RegistryObject<Block> RADIO_STOCK_SET = registerBlock("radio_stock_set",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));
    public static final RegistryObject<Block> CURRENCY_PRINTER = registerBlock("currency_printer",
            () -> new CurrencyPrinterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));

    /**
     * Each block gets a block item of the same name, so a player can hold and place it.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> registered = BLOCKS.register(name, block);
        // The item supplier calls registered.get() only when the item is built, by which time the
        // block already exists, because the game registers blocks before items.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
        return registered;
    }

    public static void register(IEventBus eventBus) {
        // Must be called from the mod constructor, as TheMoneyMod does; without it none of the
        // three blocks is registered.
        BLOCKS.register(eventBus);
    }
}
