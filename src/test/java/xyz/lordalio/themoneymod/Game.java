package xyz.lordalio.themoneymod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Console;
import java.io.IOException;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A world played through the console, with clicks and typing aimed at widgets by their label. */
class Game implements AutoCloseable {
    private final Console console;

    Game(Path world) throws IOException {
        console = new Console(world);
    }

    String run(String command) {
        String out = console.run(command);
        assertTrue(!out.contains("error:"), out);
        return out;
    }

    Screen screen() {
        return Minecraft.m_91087_().screen;
    }

    Player player() {
        return console.player();
    }

    /** The nth widget the open screen listens to with that label or, for a text field, that name. */
    AbstractWidget widget(String label, int nth) {
        return screen().children().stream().map(AbstractWidget.class::cast)
                .filter(w -> w.getMessage().getString().equals(label)).skip(nth).findFirst().orElseThrow();
    }

    boolean active(String label) {
        return widget(label, 0).f_93623_;
    }

    String click(String label) {
        return click(label, 0);
    }

    String click(String label, int nth) {
        AbstractWidget widget = widget(label, nth);
        return run("click " + (widget.x + 1) + " " + (widget.y + 1));
    }

    void type(String field, String text) {
        AbstractWidget widget = widget(field, 0);
        run("type " + (widget.x + 1) + " " + (widget.y + 1) + " " + text);
    }

    /** How many of the item, with the tag value if one is given, the player holds. */
    int count(String item, String tagKey, String tagValue) {
        int count = 0;
        for (int i = 0; i < player().m_150109_().m_6643_(); i++) {
            ItemStack stack = player().m_150109_().m_8020_(i);
            if (stack.m_41720_().toString().equals(item) && (tagKey == null || stack.m_41784_().m_128461_(tagKey).equals(tagValue))) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /** At the printer at 2 64 0: a currency of the type (0 no, 1 limited, 2 unlimited printing). */
    void createCurrency(String name, int type, int amount) {
        run("give paper " + (amount + 3) / 4);
        run("place themoneymod:currency_printer 2 64 0 north");
        run("use 2 64 0");
        click("Create New Currency");
        click("Select", type);
        type("Initial Amount to Print", String.valueOf(amount));
        type("Currency Name", name);
        click("Create Business");
    }

    /** From the stock exchange at 0 64 0: a business, for 64 paper given to the player. */
    void createBusiness(String name, String item, String currency, int price) {
        run("give paper 64");
        run("place themoneymod:stock_exchange 0 64 0 east");
        run("use 0 64 0");
        click("Create Business");
        type("Exchange Item", item);
        type("Exchange Currency", currency);
        type("Initial Stock Price", String.valueOf(price));
        type("Business Name", name);
        click("Create Business");
    }

    /** The owner offers shares of the nth business on the exchange at 0 64 0. */
    void offer(int business, int shares) {
        run("use 0 64 0");
        click("Manage");
        click("Offer", business);
        for (int i = 1; i < shares; i++) {
            click("+");
        }
        click("Offer");
    }

    @Override
    public void close() throws IOException {
        console.close();
    }
}
