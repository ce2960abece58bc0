/*
 * Starts a console on a fresh world folder and checks what loading the mod registered: seven
 * items, three blocks, two block entity types and the financier entity with its renderer. It then
 * spawns a financier to read its starting attributes.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleTest {
    @TempDir
    Path world;

    @Test
    void startingLoadsTheModWithItsIds() throws Exception {
        try (Console console = new Console(world)) {
            // loadMod runs the mod constructor and the registry events only on its first call in
            // the JVM, so this returns the instance the Console constructor already built.
            assertEquals("TheMoneyMod", Console.loadMod().getClass().getSimpleName());
            for (String item : new String[]{"share_certificate", "money", "financial_processing_unit", "business_creation_form",
                    "stock_exchange", "radio_stock_set", "currency_printer"}) {
                // An id the registry does not hold comes back as air, so a missing registration
                // fails here.
                assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("themoneymod", item)) != Items.AIR, item);
            }
            for (String block : new String[]{"stock_exchange", "radio_stock_set", "currency_printer"}) {
                assertTrue(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("themoneymod", block)) != Blocks.AIR, block);
            }
            assertTrue(ForgeRegistries.BLOCK_ENTITIES.getKeys().containsAll(java.util.List.of(
                    new ResourceLocation("themoneymod:base_block_entity"), new ResourceLocation("themoneymod:stock_exchange_block_entity"))));
            EntityType<?> financier = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("themoneymod:financier"));
            // The financier is given a renderer that draws nothing.
            assertInstanceOf(NoopRenderer.class, EntityRenderers.RENDERERS.get(financier));
            String spawned = console.run("spawn themoneymod:financier Bob");
            // An untamed financier starts at 20 health and 3 attack damage; FinancierTest shows
            // that taming raises both.
            assertTrue(spawned.contains("max_health=20.0") && spawned.contains("attack_damage=3.0"), spawned);
        }
    }
}
