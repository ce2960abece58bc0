/*
 * Tests the stock exchange block: the facing it is placed with, exchanges kept per position, the
 * drops when it breaks, owner-only management, and the items that move when shares are offered,
 * collected, withdrawn, bought and sold. market() builds a fixed economy that most tests start
 * from. Exchange state is read or overwritten through StockExchangesSaveData, keyed by the block's
 * position as "x,y,z". Each exchange is an array whose first slot holds that key; later slots hold
 * "stock;business;count" or "item;business;count" entries, and unused slots hold undefined.
 */
package xyz.lordalio.themoneymod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import xyz.lordalio.themoneymod.screen.StockBuyMenu;
import xyz.lordalio.themoneymod.screen.StockExchangeMenu;
import xyz.lordalio.themoneymod.screen.StockSellMenu;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

class StockExchangeTest {
    @TempDir
    Path world;

    /** Steve owns Acme, priced 2 Gold, and Rocks, priced 3 diamonds; Alex holds Gold and diamonds. */
    private Game market() throws Exception {
        Game game = new Game(world);
        game.createCurrency("Gold", 2, 40);
        game.createBusiness("Acme", "themoneymod:money", "Gold", 2);
        game.createBusiness("Rocks", "minecraft:diamond", "Gold", 3);
        game.run("player Alex");
        game.run("give diamond 10");
        game.run("give themoneymod:money 10 currencyName=Gold currencyType=unlimited_printing");
        game.run("player Steve");
        return game;
    }

    private static String[] entries(String... entries) {
        // Builds a full exchange array for updateExchange: 1000 slots, with slot 0 the key of the
        // exchange at 0 64 0, then the given entries, then undefined.
        String[] exchange = new String[1000];
        Arrays.fill(exchange, "undefined");
        exchange[0] = "0,64,0";
        System.arraycopy(entries, 0, exchange, 1, entries.length);
        return exchange;
    }

    @Test
    void placedFacingThePlayersDirection() throws Exception {
        try (Game game = new Game(world)) {
            assertTrue(game.run("place themoneymod:stock_exchange 0 64 0 east").startsWith("placed themoneymod:stock_exchange[facing=east]"));
            assertTrue(game.run("block 0 64 0").startsWith("themoneymod:stock_exchange[facing=east] with themoneymod:stock_exchange_block_entity"));
        }
    }

    @Test
    void rightClickOpensTheExchangeOfThatPosition() throws Exception {
        try (Game game = market()) {
            game.offer(1, 2);
            game.run("place themoneymod:stock_exchange 5 70 -3 north");
            game.run("use 5 70 -3");
            assertInstanceOf(StockExchangeMenu.class, game.screen());
            // The new exchange at 5 70 -3 has nothing offered, so its first Buy button is off.
            assertFalse(game.active("Buy"));
            game.run("use 0 64 0");
            assertTrue(game.widget("Buy", 1).f_93623_);
            // Rocks shares can be bought here, yet Sell stays off while the exchange holds no
            // diamonds for Rocks.
            assertFalse(game.widget("Sell", 1).f_93623_);
        }
    }

    @Test
    void breakingDropsWhatTheExchangeHoldsAndRemovesIt() throws Exception {
        try (Game game = market()) {
            game.offer(0, 3);
            // Overwrites the exchange with 3 offered Acme shares, 5 Acme earnings and 2 Rocks
            // earnings, so breaking has items of each kind to drop.
            StockExchangesSaveData.updateExchange("0,64,0", entries("stock;Acme;3", "item;Acme;5", "item;Rocks;2"));
            String out = game.run("break 0 64 0");
            assertTrue(out.contains("dropped 3 share_certificate {businessName=Acme}"), out);
            // Acme's earnings drop as money tagged with Gold's name and type; Rocks' earnings drop
            // as plain diamonds.
            assertTrue(out.contains("dropped 5 money {currencyName=Gold, currencyType=unlimited_printing}"), out);
            assertTrue(out.contains("dropped 2 diamond"), out);
            assertNull(StockExchangesSaveData.getExchange("0,64,0"));
        }
    }

    @Test
    void onlyTheOwnerOffersAndWithdraws() throws Exception {
        try (Game game = market()) {
            game.run("use 0 64 0");
            game.click("Manage");
            assertTrue(game.active("Offer") && game.active("Withdraw"));
            game.run("player Alex");
            game.run("use 0 64 0");
            game.click("Manage");
            // Alex owns neither business, so both buttons are off, but Trade still leads back to
            // the exchange.
            assertFalse(game.active("Offer") || game.active("Withdraw"));
            game.click("Trade");
            assertInstanceOf(StockExchangeMenu.class, game.screen());
        }
    }

    @Test
    void offeredSharesLeaveTheInventoryAndEarningsInMoneyAreCollected() throws Exception {
        try (Game game = market()) {
            game.offer(0, 3);
            assertEquals(253, game.count("share_certificate", "businessName", "Acme"));
            assertEquals("stock;Acme;3", StockExchangesSaveData.getExchange("0,64,0")[1]);
            StockExchangesSaveData.updateExchange("0,64,0", entries("stock;Acme;3", "item;Acme;4"));
            int gold = game.count("money", "currencyName", "Gold");
            game.run("use 0 64 0");
            game.click("Manage");
            game.click("Offer", 0);
            game.click("Collect");
            // Collected money is counted by its type, which shows it comes out as Gold's
            // unlimited_printing money, 4 more than before.
            assertEquals(gold + 4, game.count("money", "currencyType", "unlimited_printing"));
            // The earnings entry stays in place at 0 rather than being removed.
            assertEquals("item;Acme;0", StockExchangesSaveData.getExchange("0,64,0")[2]);
        }
    }

    @Test
    void withdrawingTakesSharesBackForPriceTimesShares() throws Exception {
        try (Game game = market()) {
            game.offer(1, 3);
            game.run("give diamond 2");
            game.run("use 0 64 0");
            game.click("Manage");
            game.click("Withdraw", 1);
            // A Rocks share costs 3 diamonds and Steve holds 2.
            assertFalse(game.active("Collect"), "1 share costs 3 diamonds");
            game.run("give diamond 3");
            game.click("+");
            assertFalse(game.active("Collect"), "2 shares cost 6 diamonds");
            game.click("-");
            assertTrue(game.active("Collect"));
            game.click("Collect");
            // Withdrawing 1 share: 253 + 1 = 254 shares are held, 5 − 3 = 2 diamonds are left, the
            // offer drops from 3 to 2, and the 3 diamonds paid become Rocks earnings.
            assertEquals(254, game.count("share_certificate", "businessName", "Rocks"));
            assertEquals(2, game.count("diamond", null, null));
            assertArrayEquals(new String[]{"stock;Rocks;2", "item;Rocks;3"},
                    Arrays.copyOfRange(StockExchangesSaveData.getExchange("0,64,0"), 1, 3));
        }
    }

    @Test
    void aBusinessNamedAsTheStartOfAnotherKeepsItsOwnEntries() throws Exception {
        try (Game game = market()) {
            game.createBusiness("Ac", "minecraft:diamond", "Gold", 1);
            game.offer(0, 3);
            game.run("use 0 64 0");
            // Ac, business 2, has nothing offered, so Acme's 3 shares must not count for it even
            // though Ac is the start of Acme.
            assertFalse(game.widget("Buy", 2).f_93623_);
            game.offer(2, 1);
            // Offering Ac adds an entry of its own instead of adding to stock;Acme.
            assertArrayEquals(new String[]{"stock;Acme;3", "stock;Ac;1"},
                    Arrays.copyOfRange(StockExchangesSaveData.getExchange("0,64,0"), 1, 3));
        }
    }

    @Test
    void buyingPaysPriceTimesSharesIntoTheExchange() throws Exception {
        try (Game game = market()) {
            game.offer(0, 5);
            game.offer(1, 5);
            game.run("player Alex");
            game.run("use 0 64 0");
            game.click("Buy", 1);
            assertInstanceOf(StockBuyMenu.class, game.screen());
            game.click("+");
            game.click("+");
            game.click("+");
            // Alex has 10 diamonds, and 4 Rocks shares at 3 each would cost 12.
            assertFalse(game.active("Buy"), "4 shares cost 12 diamonds");
            game.click("-");
            game.click("Buy");
            assertEquals(1, game.count("diamond", null, null));
            assertEquals(3, game.count("share_certificate", "businessName", "Rocks"));
            game.click("Back");
            game.click("Buy", 0);
            game.click("+");
            game.click("Buy");
            // Two Acme shares at 2 Gold each leave 10 − 4 = 6 Gold.
            assertEquals(6, game.count("money", "currencyName", "Gold"));
            // The offers fall to 5 − 2 = 3 Acme and 5 − 3 = 2 Rocks. The earnings are 9 diamonds
            // and 4 Gold, each item entry added after the stock entries in the order the payments
            // came in.
            assertArrayEquals(new String[]{"stock;Acme;3", "stock;Rocks;2", "item;Rocks;9", "item;Acme;4"},
                    Arrays.copyOfRange(StockExchangesSaveData.getExchange("0,64,0"), 1, 5));
        }
    }

    @Test
    void sellingPaysOutOfTheExchange() throws Exception {
        try (Game game = market()) {
            game.offer(1, 5);
            game.run("player Alex");
            game.run("use 0 64 0");
            game.click("Buy", 1);
            game.click("+");
            game.click("+");
            game.click("Buy");
            game.click("Back");
            game.click("Sell", 1);
            assertInstanceOf(StockSellMenu.class, game.screen());
            game.click("+");
            game.click("+");
            game.click("+");
            assertFalse(game.active("Sell"), "Alex holds 3 shares");
            game.click("-");
            game.click("-");
            game.click("Sell");
            // Selling 2 shares pays 2 × 3 = 6 diamonds: Alex had 10 − 9 = 1 diamond and now has 7.
            assertEquals(7, game.count("diamond", null, null));
            assertEquals(1, game.count("share_certificate", "businessName", "Rocks"));
            // The exchange takes the 2 shares back, 2 + 2 = 4, and pays out of its earnings, 9 − 6
            // = 3.
            assertArrayEquals(new String[]{"stock;Rocks;4", "item;Rocks;3"},
                    Arrays.copyOfRange(StockExchangesSaveData.getExchange("0,64,0"), 1, 3));
            assertFalse(game.active("Sell"), "the exchange holds 3 diamonds");
        }
    }
}
