/*
 * Tests the financier. An apple in hand tames it, sets it sitting and raises its attributes. Later
 * main-hand interactions toggle sitting, and that state survives reopening the world. Other items
 * leave it wild.
 */
package xyz.lordalio.themoneymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FinancierTest {
    @TempDir
    Path world;

    @Test
    void anAppleTamesItThenRightClicksToggleSittingWhichIsSaved() throws Exception {
        try (Game game = new Game(world)) {
            game.run("spawn themoneymod:financier Bob");
            game.run("give apple 2");
            assertTrue(game.run("interact Bob").startsWith(
                    "SUCCESS: Bob themoneymod:financier tame=true sitting=true max_health=60.0 movement_speed=0.5 attack_damage=4.0"));
            // Taming eats one of the two apples.
            assertEquals(1, game.count("apple", null, null));
            // The off hand is empty, so this interaction passes and leaves sitting as it was.
            assertTrue(game.run("interact Bob off").startsWith("PASS: Bob themoneymod:financier tame=true sitting=true"));
            assertTrue(game.run("interact Bob").startsWith("SUCCESS: Bob themoneymod:financier tame=true sitting=false"));
            assertTrue(game.run("interact Bob").startsWith("SUCCESS: Bob themoneymod:financier tame=true sitting=true"));
        }
        // A second Game on the same folder loads the saved world, so Bob has to come back tame,
        // sitting and at 60 health.
        try (Game game = new Game(world)) {
            assertTrue(game.run("entity Bob").startsWith("Bob themoneymod:financier tame=true sitting=true max_health=60.0"));
        }
    }

    @Test
    void otherItemsDoNotTameIt() throws Exception {
        try (Game game = new Game(world)) {
            game.run("spawn themoneymod:financier Bob");
            game.run("give diamond 1");
            // A diamond does not tame it: the financier keeps 20 health and the diamond stays in
            // the inventory.
            assertTrue(game.run("interact Bob").startsWith("PASS: Bob themoneymod:financier tame=false sitting=false max_health=20.0"));
            assertEquals(1, game.count("diamond", null, null));
        }
    }
}
