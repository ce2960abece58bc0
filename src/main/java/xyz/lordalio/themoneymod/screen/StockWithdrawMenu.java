/*
 * Runs the screen where a player buys shares of one business back out of an exchange at a block
 * position. The constructor reads the business array of name, ratio and item id, builds the item's
 * display label and reads how many shares the exchange's "stock" entry holds for that business.
 * Plus and minus choose a share count. Collecting lowers the stock entry by that count and saves,
 * then gives the player that many share certificates tagged with the business name. It also takes
 * stocks times ratio of the exchange item from the player and passes the same amount to the
 * business's "item" entry through ExchangeTrade.changeEntry.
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
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.item.ModItems;
import xyz.lordalio.themoneymod.util.ExchangeTrade;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

public class StockWithdrawMenu extends Screen {
    private Button backButton;
    private Button plusButton;
    private Button minusButton;
    private Button collectButton;

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    private static final int MARGIN = 10;
    private static final int CLOSE_BUTTON_SIZE = 20;
    private static final int PLUS_MINUS_BUTTON_SIZE = 20;
    private static final int COLLECT_BUTTON_SIZE = 50;
    private static final int TEXT_HEIGHT = 10;
    private String businessName;
    private int exchangeRatio;
    private String exchangeItem;
    private String exchangeItemText;
    /**
     * Equals stocks times exchangeRatio, which is the number of exchange items the player pays on
     * collect; 2 shares at ratio 5 cost 10.
     */
    private int exchangeItems;
    private int stocks;
    private String blockPos;
    private int index;
    private Player player = Minecraft.m_91087_().f_91074_;
    /**
     * Read from the first "stock;<name>;" entry in the constructor and refreshed after each
     * collect; it stays 0 when no such entry exists.
     */
    private int stocksThatExchangeHas = 0;

    public StockWithdrawMenu(String[] business, int index, String pos) {
        super(new TextComponent(business[0] + new TranslatableComponent("menus.themoneymod.withdraw_stock").getString()));

        this.businessName = business[0];
        this.exchangeRatio = Integer.parseInt(business[1]);
        this.exchangeItem = business[2];
        this.index = index;
        this.blockPos = pos;
        String itemString;

        try {
            // "themoneymod:money:50" is shown as "§a50" and other ids use their
            // "item.<namespace>.<path>" translation, with the raw id as fallback when the id has
            // no colon.
            if(business[2].contains("themoneymod:money")) {
                itemString = "§a" + business[2].split(":")[2];
            } else {
                itemString = new TranslatableComponent("item." + business[2].split(":")[0] + "." + business[2].split(":")[1]).getString();
            }
        } catch (Exception e) {
            itemString = business[2];
        }

        this.exchangeItemText = itemString;
        this.stocks = 1;
        this.exchangeItems = this.stocks * this.exchangeRatio;
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

        if(exchange != null) {
            // Scans indices 1 to 999, so the exchange array must have at least 1000 slots, and the
            // entry's count field must parse as an int.
            for(int j = 1; j < 1000; j++) {
                if(exchange[j] != null && exchange[j].startsWith("stock;" + this.businessName + ";")) {
                    this.stocksThatExchangeHas = Integer.parseInt(exchange[j].split(";")[2]);
                    break;
                }
            }
        }
    }

    @Override
    protected void m_7856_() {
        // The back button sits inside the panel's bottom edge, MARGIN plus its own height above
        // it, unlike the offer screen's back button.
        this.backButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN, this.f_96544_ / 2 + HEIGHT / 2 - MARGIN - CLOSE_BUTTON_SIZE, WIDTH - MARGIN * 2, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.back"), this::onBackPressed);
        this.plusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 - MARGIN - PLUS_MINUS_BUTTON_SIZE, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.plus"), this::onPlusPressed);
        this.minusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 + MARGIN, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.minus"), this::onMinusPressed);
        this.collectButton = new Button(this.f_96543_ / 2 + WIDTH / 4 - MARGIN - 12, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, COLLECT_BUTTON_SIZE, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.collect"), this::onCollectPressed);
        this.m_7787_(this.backButton);
        this.m_7787_(this.plusButton);
        this.m_7787_(this.minusButton);
        this.m_7787_(this.collectButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2, 0xFFFFFF);
        
        backButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        plusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        minusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        collectButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        // Every frame the collect button's flag needs all three conditions: enough exchange items
        // to pay, room for the certificates, and at least the chosen share count left in the
        // exchange.
        collectButton.f_93623_ = hasEnoughExchangeItems() && hasSpaceForShares() && this.stocksThatExchangeHas >= this.stocks;
        System.out.println("12678 " + hasEnoughExchangeItems() + " " + hasSpaceForShares() + " " + this.stocksThatExchangeHas + " " + this.stocks);

        m_93208_(poseStack, this.f_96547_, this.stocks + "/" + this.stocksThatExchangeHas + " " + new TranslatableComponent("menus.themoneymod.shares").getString(), this.f_96543_ / 2 - WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void onBackPressed(Button button) {
        Minecraft.m_91087_().m_91152_(new StockExchangeManageMenu(this.index, this.blockPos));
    }

    public void onPlusPressed(Button button) {
        this.stocks++;
        this.exchangeItems += this.exchangeRatio;
        // This update skips the item-count check; the next frame's recomputation in the render
        // method adds it back.
        collectButton.f_93623_ = hasSpaceForShares() && this.stocksThatExchangeHas >= this.stocks;
        System.out.println("12678 " + hasSpaceForShares() + " " + this.stocksThatExchangeHas + " " + this.stocks);
    }

    public void onMinusPressed(Button button) {
        // The count can reach 0 but not below, and at 0 the collect flag is turned off, which also
        // matches hasEnoughExchangeItems returning false for zero shares.
        if(this.stocks > 0) {
            this.stocks--;
            this.exchangeItems -= this.exchangeRatio;
            if(this.stocks == 0) {
                collectButton.f_93623_ = false;
            }
        }
    }

    public void onCollectPressed(Button button) {
        // Only space for the certificates is rechecked here; item count and shares available are
        // checked through the button's flag in the render method.
        if(hasSpaceForShares()) {
            String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

            // A missing exchange is created and then fetched again by position, so index 0 can be
            // set to the position.
            if(exchange == null) {
                System.out.println("exchange is null");
                StockExchangesSaveData.addExchange(this.blockPos);
                exchange = StockExchangesSaveData.getExchange(this.blockPos);
                assert exchange != null;
                exchange[0] = this.blockPos;
            }

            if(exchange.length > 0) {
                for(int j = 1; j < 1000; j++) {
                    if(exchange[j] != null && exchange[j].startsWith("stock;" + this.businessName + ";")) {
                        System.out.println("found stock" + exchange[j]);
                        // The count is lowered by the chosen amount: "stock;Acme;7" withdrawing 2
                        // becomes "stock;Acme;5", and the button stays on only while 5 is at least
                        // 2 and not 0.
                        exchange[j] = "stock;" + this.businessName + ";" + (Integer.parseInt(exchange[j].split(";")[2]) - this.stocks);

                        this.stocksThatExchangeHas = Integer.parseInt(exchange[j].split(";")[2]);
                        collectButton.f_93623_ = hasSpaceForShares() && this.stocksThatExchangeHas >= this.stocks && this.stocksThatExchangeHas != 0;
                        System.out.println("12678 " + hasEnoughExchangeItems() + " " + hasSpaceForShares() + " " + this.stocksThatExchangeHas + " " + this.stocks);
                        System.out.println("modified stock" + exchange[j]);
                        StockExchangesSaveData.updateExchange(this.blockPos, exchange);
                        break;
                    }
                }
            }

            // When no stock entry matches, the counts are left as they were, but the save, the
            // certificates and the payment below still run.
            StockExchangesSaveData data = new StockExchangesSaveData();
            data.saveToWorld();

            // Certificates carry the business name in their businessName tag, which is what
            // StockOfferMenu matches when they are offered back.
            ItemStack shareCertificate = new ItemStack(ModItems.SHARE_CERTIFICATE.get(), this.stocks);
            shareCertificate.m_41784_().m_128359_("businessName", this.businessName);

            player.m_150109_().m_36054_(shareCertificate);
            // The player pays exchangeItems of the exchange item, matched against a one-item
            // template stack, and the same amount is passed to the business's "item" entry.
            ExchangeTrade.take(player, ExchangeTrade.stack(this.exchangeItem, 1), this.exchangeItems);
            ExchangeTrade.changeEntry(this.blockPos, "item", this.businessName, this.exchangeItems);
        }
    }

    /**
     * Adds up every inventory stack that ExchangeTrade.isLike treats as the same kind as a
     * one-item template of the exchange item; it returns false when the share count is 0.
     */
    public Boolean hasEnoughExchangeItems() {
        int count = 0;
        ItemStack kind = ExchangeTrade.stack(this.exchangeItem, 1);

        for(int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);

            if(ExchangeTrade.isLike(stack, kind)) {
                count += stack.m_41613_();
            }
        }

        return this.stocks != 0 && count >= this.exchangeItems;
    }

    /**
     * Each empty slot is counted as room for 64 certificates, so a single empty slot allows up to
     * 64 shares.
     */
    private Boolean hasSpaceForShares() {
        int count = 0;

        for(int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);

            if(stack.m_41619_()) {
                count += 64;
            }
        }

        return (count >= this.stocks);
    }
}
