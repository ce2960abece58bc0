/*
 * Tests the business creation form. Using the form item opens the creation screen. A completed
 * form turns 64 paper into 256 share certificates and a row in the business save data. The confirm
 * button stays inactive while any field, or the paper count, fails its check. Game drives every
 * step through console commands aimed at widgets by their label.
 */
package xyz.lordalio.themoneymod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import xyz.lordalio.themoneymod.screen.BuisnessCreationMenu;
import xyz.lordalio.themoneymod.util.BuisnessesSaveData;

class BusinessTest {
    @TempDir
    Path world;

    @Test
    void theFormOpensBusinessCreation() throws Exception {
        try (Game game = new Game(world)) {
            game.run("give themoneymod:business_creation_form 1");
            // useitem prints the client result, then the server result, then the frame; only the
            // first two lines are compared.
            assertEquals("client: SUCCESS\nserver: CONSUME", game.run("useitem").lines().limit(2).reduce((a, b) -> a + "\n" + b).orElseThrow());
            assertInstanceOf(BuisnessCreationMenu.class, game.screen());
        }
    }

    @Test
    void creatingTakes64PaperGives256SharesAndRecordsTheOwner() throws Exception {
        try (Game game = new Game(world)) {
            game.createCurrency("Gold", 0, 4);
            game.run("give paper 10");
            game.createBusiness("Acme", "themoneymod:money", "Gold", 2);
            assertNull(game.screen());
            // Paper trace: createCurrency gives one paper for 4 Gold and uses it, 10 are given
            // here, and createBusiness gives 64 and takes 64, leaving 10.
            assertEquals(10, game.count("paper", null, null));
            assertEquals(256, game.count("share_certificate", "businessName", "Acme"));
            // A business row holds the name, the price, the exchange item and currency joined by a
            // colon, and the owner's m_142081_ string.
            assertArrayEquals(new String[]{"Acme", "2", "themoneymod:money:Gold", game.player().m_142081_().toString()},
                    BuisnessesSaveData.getBuisnesses()[0]);
            assertEquals("Share Certificate\nAcme\n[no screen]", game.run("tooltip 1"));
        }
    }

    @Test
    void confirmStaysInactiveUntilEveryCheckPasses() throws Exception {
        try (Game game = new Game(world)) {
            game.createCurrency("Gold", 0, 4);
            // Acme is made first so that a taken name can be tried below; it uses up the 64 paper
            // that createBusiness gave.
            game.createBusiness("Acme", "minecraft:diamond", "Gold", 3);
            game.run("give paper 63");
            game.run("use 0 64 0");
            game.click("Create Business");
            game.type("Exchange Item", "minecraft:diamond");
            game.type("Business Name", "Rocks");
            assertFalse(game.active("Create Business"), "63 paper");
            game.run("give paper 1");
            game.type("Business Name", "Acme");
            assertFalse(game.active("Create Business"), "name taken");
            // A name containing a character such as ! is refused.
            game.type("Business Name", "Rocks!");
            assertFalse(game.active("Create Business"), "name");
            game.type("Exchange Currency", "Mark");
            game.type("Business Name", "Rocks");
            assertFalse(game.active("Create Business"), "no such currency");
            game.type("Exchange Currency", "Gold");
            game.type("Exchange Item", "minecraft:nothing");
            game.type("Initial Stock Price", "x");
            assertFalse(game.active("Create Business"), "price and item");
            game.type("Initial Stock Price", "3");
            assertFalse(game.active("Create Business"), "item");
            game.type("Exchange Item", "minecraft:diamond");
            game.type("Initial Stock Price", "4");
            assertTrue(game.active("Create Business"));
            game.type("Exchange Item", "minecraft:nothing");
            // The checks run again whenever any field changes, so breaking the item after
            // everything else passes turns the button off again.
            assertFalse(game.active("Create Business"), "item changed last");
        }
    }
}
