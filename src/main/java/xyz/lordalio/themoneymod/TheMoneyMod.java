/*
 * Entry point of the mod. The constructor hands the mod event bus to the item, block, block entity
 * and entity type registers, then adds four listeners. Two listeners sit on the mod bus: one gives
 * the financier entity its attributes, and the other gives it a renderer that draws nothing. The
 * other two sit on the global Forge bus: one loads the businesses, currencies and exchanges tables
 * when a server starts, and the other saves them when it stops. Those tables live in static
 * fields, so each throwaway save-data instance reads into or writes from the state that the
 * screens share.
 */
package xyz.lordalio.themoneymod;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import xyz.lordalio.themoneymod.block.ModBlocks;
import xyz.lordalio.themoneymod.block.entity.ModBlockEntities;
import xyz.lordalio.themoneymod.entity.ModEntityTypes;
import xyz.lordalio.themoneymod.entity.custom.FinancierEntity;
import xyz.lordalio.themoneymod.item.ModItems;
import xyz.lordalio.themoneymod.util.BuisnessesSaveData;
import xyz.lordalio.themoneymod.util.CurrenciesSaveData;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

@Mod("themoneymod")
public class TheMoneyMod {

    public TheMoneyMod() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Loading ModBlocks at the next call also adds one block item per block to ModItems.ITEMS.
        ModItems.register(eventBus);
        ModBlocks.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModEntityTypes.register(eventBus);

        eventBus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, this::entityAttributes);
        // Fired on the client only.
        eventBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, this::registerRenderers);

        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStartingEvent.class, this::onServerStarting);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStoppingEvent.class, this::onServerStopping);
    }

    private void entityAttributes(EntityAttributeCreationEvent event) {
        // Pairs the financier type with the attribute set that FinancierEntity.setAttributes
        // builds.
        event.put(ModEntityTypes.FINANCIER.get(), FinancierEntity.setAttributes());
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer draws nothing, so the financier has no visible model on the client.
        event.registerEntityRenderer(ModEntityTypes.FINANCIER.get(), NoopRenderer::new);
    }

    // The saved businesses, currencies and exchanges are the world's: they are read when it starts
    // and written when it is saved and closed.
    private void onServerStarting(ServerStartingEvent event) {
        // Each load replaces the static table with the world's saved one, or with an empty table
        // for a new world. Without it, tables from a previously played world would carry over.
        new BuisnessesSaveData().loadFromWorld();
        new CurrenciesSaveData().loadFromWorld();
        new StockExchangesSaveData().loadFromWorld();
    }

    private void onServerStopping(ServerStoppingEvent event) {
        new BuisnessesSaveData().saveToWorld();
        new CurrenciesSaveData().saveToWorld();
        new StockExchangesSaveData().saveToWorld();
    }
}
