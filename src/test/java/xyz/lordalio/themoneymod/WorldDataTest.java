/*
 * Tests that business, currency and exchange save data are written with their world folder and
 * come back only when that same folder is reopened. It also checks that the tables are padded with
 * undefined rows that the screens page through. Each Game closes before the next one opens, so
 * every reopening loads what the previous close saved.
 */
package xyz.lordalio.themoneymod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import xyz.lordalio.themoneymod.util.BuisnessesSaveData;
import xyz.lordalio.themoneymod.util.CurrenciesSaveData;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

class WorldDataTest {
    @TempDir
    Path world;

    @TempDir
    Path otherWorld;

    @Test
    void businessesCurrenciesAndExchangesComeBackWithTheirWorldOnly() throws Exception {
        try (Game game = new Game(world)) {
            game.createCurrency("Gold", 1, 40);
            game.createBusiness("Acme", "minecraft:diamond", "Gold", 3);
            game.offer(0, 4);
            game.run("give diamond 3");
            game.run("use 0 64 0");
            game.click("Manage");
            game.click("Withdraw", 0);
            // Withdrawing one of the 4 offered Acme shares, for 3 diamonds, leaves stock;Acme;3 to
            // be saved.
            game.click("Collect");
        }
        try (Game game = new Game(world)) {
            assertEquals("Acme", BuisnessesSaveData.getBuisnesses()[0][0]);
            assertEquals("limited_printing", CurrenciesSaveData.getCurrencies()[0][1]);
            assertEquals("stock;Acme;3", StockExchangesSaveData.getExchange("0,64,0")[1]);
            game.run("break 0 64 0");
        }
        try (Game game = new Game(otherWorld)) {
            // A fresh folder sees neither name, so nothing carries over from the world loaded
            // before it.
            assertFalse(BuisnessesSaveData.isNameTaken("Acme") || CurrenciesSaveData.isNameTaken("Gold"));
        }
        try (Game game = new Game(world)) {
            // The break in the second session was saved, so the exchange stays gone.
            assertNull(StockExchangesSaveData.getExchange("0,64,0"));
        }
    }

    @Test
    void tablesArePaddedForTheScreensPages() throws Exception {
        try (Game game = new Game(world)) {
            // With no businesses, the table already has 16 rows of filler.
            assertEquals(16, BuisnessesSaveData.getBuisnesses().length);
            assertArrayEquals(new String[]{"undefined", "undefined", "undefined", "undefined", "undefined"}, CurrenciesSaveData.getCurrencies()[0]);
            for (int i = 0; i < 9; i++) {
                BuisnessesSaveData.addBuisness("B" + i, "1", "minecraft:diamond", "owner");
            }
            // Nine businesses make the table 24 rows.
            assertEquals(24, BuisnessesSaveData.getBuisnesses().length);
            assertTrue(BuisnessesSaveData.isNameTaken("B8"));
            // The filler text is not reported as a taken name.
            assertFalse(BuisnessesSaveData.isNameTaken("undefined"));
            game.run("place themoneymod:stock_exchange 0 64 0 east");
            game.run("use 0 64 0");
            game.click("Page 2");
            // Page 2 begins with the ninth business, B8, so a page shows eight businesses and B7
            // is the last row of page 1.
            assertTrue(game.run("screen").contains("text 170 170 \"B8\""));
            game.click("Page 1");
            assertTrue(game.run("screen").contains("text 170 310 \"B7\""));
        }
    }

    @Test
    void offeringAgainUpdatesTheExchangesEntryInPlace() throws Exception {
        try (Game game = new Game(world)) {
            game.createCurrency("Gold", 1, 40);
            game.createBusiness("Acme", "minecraft:diamond", "Gold", 3);
            game.offer(0, 3);
            game.offer(0, 2);
            // The second offer of 2 adds to the existing Acme entry, 3 + 2 = 5, instead of writing
            // a new entry in slot 2.
            assertArrayEquals(new String[]{"0,64,0", "stock;Acme;5", "undefined"},
                    Arrays.copyOfRange(StockExchangesSaveData.getExchange("0,64,0"), 0, 3));
        }
    }
}
