/*
 * Tests the currency printer: its screens with their Back and Select buttons, the cost of one
 * paper per four money rounded up, the currency row kept in save data, the cap on limited printing
 * and the owner-only Print button. Game.createCurrency places the printer at 2 64 0 and picks the
 * type by the index of its Select button.
 */
package xyz.lordalio.themoneymod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import xyz.lordalio.themoneymod.screen.CreateCurrencyMenu;
import xyz.lordalio.themoneymod.screen.CreateCurrencyUnlimitedPrintingMenu;
import xyz.lordalio.themoneymod.screen.CurrencyPrinterMenu;
import xyz.lordalio.themoneymod.util.CurrenciesSaveData;

class CurrencyTest {
    @TempDir
    Path world;

    @Test
    void rightClickingThePrinterOpensItsFirstPage() throws Exception {
        try (Game game = new Game(world)) {
            game.run("place themoneymod:currency_printer 2 64 0 north");
            game.run("use 2 64 0");
            assertInstanceOf(CurrencyPrinterMenu.class, game.screen());
            assertTrue(game.active("Create New Currency"));
        }
    }

    @Test
    void aTypeIsPickedOrBackLeadsToThePrinter() throws Exception {
        try (Game game = new Game(world)) {
            game.run("place themoneymod:currency_printer 2 64 0 north");
            game.run("use 2 64 0");
            game.click("Create New Currency");
            assertInstanceOf(CreateCurrencyMenu.class, game.screen());
            game.click("Back");
            assertInstanceOf(CurrencyPrinterMenu.class, game.screen());
            // A raw click at these coordinates has to land inside the Create New Currency button,
            // which Game.click would otherwise find by its label.
            game.run("click 225 394");
            assertInstanceOf(CreateCurrencyMenu.class, game.screen(), "the middle of Create New Currency");
            // The third Select button opens the unlimited printing form; Game numbers the types 0
            // for none, 1 for limited and 2 for unlimited.
            game.click("Select", 2);
            assertInstanceOf(CreateCurrencyUnlimitedPrintingMenu.class, game.screen());
        }
    }

    @Test
    void creatingTakesAPaperPerFourMoneyAndRecordsTheCurrency() throws Exception {
        try (Game game = new Game(world)) {
            game.run("give paper 20");
            game.createCurrency("Gold", 0, 30);
            // createCurrency gives (30 + 3) / 4 = 8 paper and creation takes those 8, so the 20
            // given first remain.
            assertEquals(20, game.count("paper", null, null));
            assertEquals(30, game.count("money", "currencyType", "no_printing"));
            assertEquals(30, game.count("money", "currencyName", "Gold"));
            // The row holds the name, the type, the owner's m_142081_ string and two amounts, both
            // 30 after the first print; index 3 is the amount that grows with later printing, as
            // the next test shows.
            assertArrayEquals(new String[]{"Gold", "no_printing", game.player().m_142081_().toString(), "30", "30"},
                    CurrenciesSaveData.getCurrencies()[0]);
        }
    }

    @Test
    void tooLittlePaperLeavesCreateInactive() throws Exception {
        try (Game game = new Game(world)) {
            game.run("place themoneymod:currency_printer 2 64 0 north");
            game.run("use 2 64 0");
            game.click("Create New Currency");
            game.click("Select", 1);
            game.run("give paper 10");
            game.type("Initial Amount to Print", "40");
            game.type("Currency Name", "Gold");
            // The confirm button on the currency form is labelled Create Business; 40 money needs
            // 10 paper, which the player has.
            assertTrue(game.active("Create Business"));
            game.type("Initial Amount to Print", "41");
            // 41 money needs 11 paper, one more than the player holds.
            assertFalse(game.active("Create Business"));
        }
    }

    @Test
    void limitedPrintingStopsAtThreeTimesTheFirstAmountAndUnlimitedGoesOn() throws Exception {
        try (Game game = new Game(world)) {
            game.createCurrency("Gold", 1, 40);
            game.createCurrency("Mark", 2, 40);
            game.run("give paper 100");
            game.run("use 2 64 0");
            game.click("Print", 0);
            game.type("Initial Amount to Print", "81");
            // Gold was first printed at 40, so at most 3 × 40 = 120 may exist; 40 + 81 would go
            // past that.
            assertFalse(game.active("Create Business"));
            game.type("Initial Amount to Print", "80");
            game.click("Create Business");
            assertEquals(120, game.count("money", "currencyName", "Gold"));
            // Index 3 now holds the running total, 40 + 80.
            assertEquals("120", CurrenciesSaveData.getCurrencies()[0][3]);

            game.run("use 2 64 0");
            assertFalse(game.active("Print"));
            game.click("Print", 1);
            game.type("Initial Amount to Print", "200");
            game.click("Create Business");
            // Mark, with unlimited printing, reaches 40 + 200 = 240, past three times its first
            // amount; the paper for the two prints, 20 and 50 sheets, fits within the 100 given.
            assertEquals(240, game.count("money", "currencyName", "Mark"));
            assertEquals("240", CurrenciesSaveData.getCurrencies()[1][3]);
        }
    }

    @Test
    void onlyTheOwnerPrints() throws Exception {
        try (Game game = new Game(world)) {
            game.createCurrency("Gold", 2, 40);
            game.run("player Alex");
            game.run("use 2 64 0");
            // Alex did not create Gold, so Print is off even though Gold has unlimited printing.
            assertFalse(game.active("Print"));
        }
    }

    @Test
    void moneyShowsItsCurrencyAndType() throws Exception {
        try (Game game = new Game(world)) {
            game.run("give themoneymod:money 5 currencyName=Gold currencyType=unlimited_printing");
            // The tooltip turns the stored type unlimited_printing into Unlimited Printing.
            assertEquals("Money\nGold\nType: Unlimited Printing\n[no screen]", game.run("tooltip 0"));
        }
    }
}
