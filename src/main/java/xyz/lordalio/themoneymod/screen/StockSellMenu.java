/*
 * Client screen for selling one business's shares back to the exchange at blockPos, the mirror of
 * the buy screen. The constructor reads once how many exchange items the business has earned at
 * this exchange, the pool that sales are paid from. Plus and minus set the amount, and canSell
 * gates the sell button on each frame and after each change. A sale takes certificates, pays
 * items, then updates both entries through ExchangeTrade.changeEntry, which saves the exchanges.
 * Back returns to StockExchangeMenu with the same index and position.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.util.ExchangeTrade;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

/**
 * Sells shares of a business to the exchange at blockPos: the seller puts share certificates into
 * the exchange and gets shares x price exchange items out of it.
 */
public class StockSellMenu extends Screen {
    private Button backButton;
    private Button plusButton;
    private Button minusButton;
    private Button sellButton;

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The panel and buttons use the same 200 by 100 centred layout as the buy screen.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    private static final int MARGIN = 10;
    private static final int CLOSE_BUTTON_SIZE = 20;
    private static final int PLUS_MINUS_BUTTON_SIZE = 20;
    private static final int SELL_BUTTON_SIZE = 50;
    private String businessName;
    private int price;
    private String exchangeItem;
    private String exchangeItemText;
    private int stocks;
    private String blockPos;
    private int index;
    /**
     * The client's player, read once at construction; the certificates are taken from, and the
     * payout given to, this inventory.
     */
    private Player player = Minecraft.m_91087_().f_91074_;
    /**
     * Stays 0 when there is no exchange at the position, so nothing can be sold there.
     */
    private int exchangeItemsThatExchangeHas = 0;

    /**
     * business is a row {name, price, exchange item id, owner}; parseInt throws if the price is
     * not a whole number.
     */
    public StockSellMenu(String[] business, int index, String pos) {
        super(new TextComponent(business[0] + new TranslatableComponent("menus.themoneymod.sell_stock").getString()));

        this.businessName = business[0];
        this.price = Integer.parseInt(business[1]);
        this.exchangeItem = business[2];
        this.exchangeItemText = ExchangeTrade.itemText(business[2]);
        this.index = index;
        this.blockPos = pos;
        this.stocks = 1;
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

        if(exchange != null) {
            // An entry "item;Acme;20" gives a pool of 20; no entry gives 0.
            this.exchangeItemsThatExchangeHas = ExchangeTrade.entryCount(exchange, "item", this.businessName);
        }
    }

    @Override
    protected void m_7856_() {
        // The same positions as the buy screen: a full-width back button below, plus at centre-80,
        // minus at centre-40, and sell at centre+25.
        this.backButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN, this.f_96544_ / 2 + HEIGHT / 2 - MARGIN - CLOSE_BUTTON_SIZE, WIDTH - MARGIN * 2, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.back"), this::onBackPressed);
        this.plusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 - MARGIN - PLUS_MINUS_BUTTON_SIZE, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.plus"), this::onPlusPressed);
        this.minusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 + MARGIN, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.minus"), this::onMinusPressed);
        this.sellButton = new Button(this.f_96543_ / 2 + WIDTH / 4 - SELL_BUTTON_SIZE / 2, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, SELL_BUTTON_SIZE, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed);
        this.m_7787_(this.backButton);
        this.m_7787_(this.plusButton);
        this.m_7787_(this.minusButton);
        this.m_7787_(this.sellButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);

        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2, 0xFFFFFF);

        backButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        plusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        minusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        sellButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        // Re-checked each frame, so certificates or inventory space changing while the screen is
        // open take effect.
        sellButton.f_93623_ = canSell();

        // The left text shows the amount, such as "3x shares". The right text shows the payout
        // against the pool, so 3 shares at price 4 with 20 earned read "12/20" followed by the
        // item name.
        m_93208_(poseStack, this.f_96547_, this.stocks + "x " + new TranslatableComponent("menus.themoneymod.shares").getString(), this.f_96543_ / 2 - WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        m_93208_(poseStack, this.f_96547_, this.stocks * this.price + "/" + this.exchangeItemsThatExchangeHas + " " + this.exchangeItemText, this.f_96543_ / 2 + WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void onBackPressed(Button button) {
        Minecraft.m_91087_().m_91152_(new StockExchangeMenu(this.index, this.blockPos));
    }

    public void onPlusPressed(Button button) {
        // Not capped here; an amount beyond what the player holds or the pool can pay just
        // disables selling.
        this.stocks++;
        sellButton.f_93623_ = canSell();
    }

    public void onMinusPressed(Button button) {
        // The amount never drops below 0, and 0 disables selling.
        if(this.stocks > 0) {
            this.stocks--;
            sellButton.f_93623_ = canSell();
        }
    }

    public void onSellPressed(Button button) {
        if(canSell()) {
            // isLike matches certificates by item and business tag, so only this business's
            // certificates are taken. For 3 shares at price 4, three certificates leave and twelve
            // exchange items arrive.
            ExchangeTrade.take(player, ExchangeTrade.shares(this.businessName, 1), this.stocks);
            player.m_150109_().m_36054_(ExchangeTrade.stack(this.exchangeItem, this.stocks * this.price));

            // The earnings entry falls by the payout and the share entry rises by the amount sold,
            // so a pool of 20 drops to 8 and three shares go back on offer; each call saves the
            // exchanges.
            ExchangeTrade.changeEntry(this.blockPos, "item", this.businessName, -this.stocks * this.price);
            ExchangeTrade.changeEntry(this.blockPos, "stock", this.businessName, this.stocks);
            // Keeps the local pool in step with the saved entry for the display and canSell.
            this.exchangeItemsThatExchangeHas -= this.stocks * this.price;
            sellButton.f_93623_ = canSell();
        }
    }

    /**
     * The player holds the share certificates, the exchange holds the payout in exchange items,
     * and the player has room for it.
     */
    private Boolean canSell() {
        // The payout must fit in empty slots at 64 each, so 12 items need one empty slot and 130
        // need three.
        return this.stocks > 0 && ExchangeTrade.count(player, ExchangeTrade.shares(this.businessName, 1)) >= this.stocks
                && this.exchangeItemsThatExchangeHas >= this.stocks * this.price
                && ExchangeTrade.hasSpaceFor(player, this.stocks * this.price);
    }
}
