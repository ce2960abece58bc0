/*
 * Client screen for buying one business's shares at the exchange at blockPos. The constructor
 * reads the exchange's share count for the business once. Plus and minus change the wanted amount,
 * and canBuy decides whether the buy button is active, checked on every frame and after every
 * change. A purchase moves items within the player's inventory, then updates the exchange's two
 * entries through ExchangeTrade.changeEntry, which also saves the exchanges. Back returns to
 * StockExchangeMenu with the same index and position.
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
 * Buys shares of a business from the exchange at blockPos: the buyer pays shares x price exchange
 * items into the exchange and gets that many share certificates out of it.
 */
public class StockBuyMenu extends Screen {
    private Button backButton;
    private Button plusButton;
    private Button minusButton;
    private Button buyButton;

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * A 200 by 100 panel centred on the screen; these sizes only place the buttons and text.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    private static final int MARGIN = 10;
    private static final int CLOSE_BUTTON_SIZE = 20;
    private static final int PLUS_MINUS_BUTTON_SIZE = 20;
    private static final int BUY_BUTTON_SIZE = 50;
    private String businessName;
    private int price;
    private String exchangeItem;
    private String exchangeItemText;
    private int stocks;
    private String blockPos;
    private int index;
    /**
     * The client's player, read once when the screen is built; payment and certificates go through
     * this inventory.
     */
    private Player player = Minecraft.m_91087_().f_91074_;
    /**
     * Stays 0 when no exchange exists at the position, which keeps buying disabled.
     */
    private int stocksThatExchangeHas = 0;

    /**
     * business is a row {name, price, exchange item id, owner}; a price that is not a whole number
     * makes parseInt throw here.
     */
    public StockBuyMenu(String[] business, int index, String pos) {
        super(new TextComponent(business[0] + new TranslatableComponent("menus.themoneymod.buy_stock").getString()));

        this.businessName = business[0];
        this.price = Integer.parseInt(business[1]);
        this.exchangeItem = business[2];
        this.exchangeItemText = ExchangeTrade.itemText(business[2]);
        this.index = index;
        this.blockPos = pos;
        this.stocks = 1;
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

        if(exchange != null) {
            // An entry "stock;Acme;7" gives 7; no entry for the business gives 0.
            this.stocksThatExchangeHas = ExchangeTrade.entryCount(exchange, "stock", this.businessName);
        }
    }

    @Override
    protected void m_7856_() {
        // With width 200 and margin 10, back is 180 wide at the bottom. Plus sits at centre-80,
        // minus at centre-40, and the 50-wide buy button at centre+25, all on the middle row.
        this.backButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN, this.f_96544_ / 2 + HEIGHT / 2 - MARGIN - CLOSE_BUTTON_SIZE, WIDTH - MARGIN * 2, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.back"), this::onBackPressed);
        this.plusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 - MARGIN - PLUS_MINUS_BUTTON_SIZE, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.plus"), this::onPlusPressed);
        this.minusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 + MARGIN, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.minus"), this::onMinusPressed);
        this.buyButton = new Button(this.f_96543_ / 2 + WIDTH / 4 - BUY_BUTTON_SIZE / 2, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, BUY_BUTTON_SIZE, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed);
        this.m_7787_(this.backButton);
        this.m_7787_(this.plusButton);
        this.m_7787_(this.minusButton);
        this.m_7787_(this.buyButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);

        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2, 0xFFFFFF);

        backButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        plusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        minusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        buyButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        // Recomputed every frame, so items gained or lost in the inventory while the screen is
        // open enable or disable buying.
        buyButton.f_93623_ = canBuy();

        // The left text shows the wanted amount out of what the exchange holds, such as "3/7
        // shares". The right text shows the cost, so 3 shares at price 4 read "12x " followed by
        // the item name.
        m_93208_(poseStack, this.f_96547_, this.stocks + "/" + this.stocksThatExchangeHas + " " + new TranslatableComponent("menus.themoneymod.shares").getString(), this.f_96543_ / 2 - WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        m_93208_(poseStack, this.f_96547_, this.stocks * this.price + "x " + this.exchangeItemText, this.f_96543_ / 2 + WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void onBackPressed(Button button) {
        Minecraft.m_91087_().m_91152_(new StockExchangeMenu(this.index, this.blockPos));
    }

    public void onPlusPressed(Button button) {
        // There is no upper bound here; going above the exchange's count only disables the buy
        // button through canBuy.
        this.stocks++;
        buyButton.f_93623_ = canBuy();
    }

    public void onMinusPressed(Button button) {
        // Keeps the amount from going below 0; at 0, canBuy is false.
        if(this.stocks > 0) {
            this.stocks--;
            buyButton.f_93623_ = canBuy();
        }
    }

    public void onBuyPressed(Button button) {
        if(canBuy()) {
            // Payment is taken first, then the certificates are given. For 3 shares at price 4,
            // twelve exchange items leave the inventory and three certificates tagged with the
            // business arrive.
            ExchangeTrade.take(player, ExchangeTrade.stack(this.exchangeItem, 1), this.stocks * this.price);
            player.m_150109_().m_36054_(ExchangeTrade.shares(this.businessName, this.stocks));

            // The exchange's share entry falls by the amount bought and its earnings entry rises
            // by the payment, so 7 shares become 4 and the item entry gains 12. Each changeEntry
            // call saves the exchanges.
            ExchangeTrade.changeEntry(this.blockPos, "stock", this.businessName, -this.stocks);
            ExchangeTrade.changeEntry(this.blockPos, "item", this.businessName, this.stocks * this.price);
            // Keeps the local count in step with the saved entry, so the display and canBuy need
            // no re-read.
            this.stocksThatExchangeHas -= this.stocks;
            buyButton.f_93623_ = canBuy();
        }
    }

    /**
     * The exchange holds the shares, the player holds their price in exchange items, and has room
     * for the share certificates.
     */
    private Boolean canBuy() {
        // hasSpaceFor counts 64 per empty slot, so 3 certificates need one empty slot and 65 need
        // two.
        return this.stocks > 0 && this.stocksThatExchangeHas >= this.stocks
                && ExchangeTrade.count(player, ExchangeTrade.stack(this.exchangeItem, 1)) >= this.stocks * this.price
                && ExchangeTrade.hasSpaceFor(player, this.stocks);
    }
}
