/*
 * Runs the screen where a player puts shares of one business into an exchange at a block position
 * and collects the exchange items that business has earned there. The constructor takes a business
 * array of name, ratio and item id, builds a display label for the item and reads the earned item
 * count from the exchange's save data. Plus and minus change how many shares to offer. Offering
 * removes matching share certificates from the player's inventory and adds them to the business's
 * "stock" entry. Collecting gives the earned items and resets the business's "item" entry to 0.
 * Exchange entries live in a String array where index 0 holds the position and indices 1 to 999
 * hold "kind;business;count" strings, so every scan here expects at least 1000 slots.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.util.ExchangeTrade;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

public class StockOfferMenu extends Screen {
    private Button backButton;
    private Button plusButton;
    private Button minusButton;
    private Button collectButton;
    private Button offerButton;

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    private static final int MARGIN = 10;
    private static final int CLOSE_BUTTON_SIZE = 20;
    private static final int PLUS_MINUS_BUTTON_SIZE = 20;
    private static final int COLLECT_BUTTON_SIZE = 50;
    private static final int TEXT_HEIGHT = 10;
    /**
     * Name, ratio and item id come from positions 0, 1 and 2 of the business array, so the array
     * must have at least three entries and the ratio must parse as an int.
     */
    private String businessName;
    private int exchangeRatio;
    private String exchangeItem;
    private String exchangeItemText;
    /**
     * Always kept equal to stocks times exchangeRatio by the constructor and the plus and minus
     * handlers, for example 3 shares at ratio 5 gives 15.
     */
    private int exchangeItems;
    private int stocks;
    /**
     * Stays 0 when the exchange has no save data or no "item" entry for this business.
     */
    private int exchangeItemsThatExchangeHas = 0;
    private int index;

    /**
     * Read once when the screen object is created, so the inventory checks below use the player
     * present at that moment.
     */
    private Player player = Minecraft.m_91087_().f_91074_;
    private String blockPos;

    public StockOfferMenu(String[] business, int index, String pos) {
        super(new TextComponent(business[0] + new TranslatableComponent("menus.themoneymod.offer_stock").getString()));

        this.businessName = business[0];
        this.exchangeRatio = Integer.parseInt(business[1]);
        this.exchangeItem = business[2];
        this.index = index;

        String itemString;

        try {
            // Money ids carry a value in a third colon-separated part, so "themoneymod:money:50"
            // shows as "§a50", and other ids become a translation key such as
            // "item.minecraft.diamond" for "minecraft:diamond".
            if(business[2].contains("themoneymod:money")) {
                itemString = "§a" + business[2].split(":")[2];
            } else {
                itemString = new TranslatableComponent("item." + business[2].split(":")[0] + "." + business[2].split(":")[1]).getString();
            }
            
        } catch (Exception e) {
            // An id without a colon makes split(":")[1] throw, so the raw id string is shown
            // instead.
            itemString = business[2];
        }

        this.exchangeItemText = itemString;
        this.blockPos = pos;
        this.stocks = 1;
        this.exchangeItems = this.stocks * this.exchangeRatio;
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

        if(exchange != null) {
            // Only the first matching "item;<name>;" entry is read, and its third field must parse
            // as an int.
            for(int j = 1; j < 1000; j++) {
                if(exchange[j] != null && exchange[j].startsWith("item;" + this.businessName + ";")) {
                    this.exchangeItemsThatExchangeHas = Integer.parseInt(exchange[j].split(";")[2]);
                    break;
                }
            }
        }
    }

    @Override
    protected void m_7856_() {
        // Buttons are laid out around the screen centre: plus and minus in the left quarter, offer
        // and collect side by side below them, and back across the panel's lower edge.
        this.backButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN, this.f_96544_ / 2 + HEIGHT / 2 - MARGIN + MARGIN, WIDTH - MARGIN * 2, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.back"), this::onBackPressed);
        this.plusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 - MARGIN - PLUS_MINUS_BUTTON_SIZE, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.plus"), this::onPlusPressed);
        this.minusButton = new Button(this.f_96543_ / 2 - WIDTH / 4 + MARGIN, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2, PLUS_MINUS_BUTTON_SIZE, PLUS_MINUS_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.minus"), this::onMinusPressed);
        this.collectButton = new Button(this.f_96543_ / 2 + WIDTH / 4 - COLLECT_BUTTON_SIZE / 2, this.f_96544_ / 2 + PLUS_MINUS_BUTTON_SIZE, COLLECT_BUTTON_SIZE, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.collect"), this::onCollectPressed);
        this.offerButton = new Button(this.f_96543_ / 2 - WIDTH / 4 - COLLECT_BUTTON_SIZE / 2, this.f_96544_ / 2 + PLUS_MINUS_BUTTON_SIZE, COLLECT_BUTTON_SIZE, CLOSE_BUTTON_SIZE, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed);
        this.m_7787_(this.backButton);
        this.m_7787_(this.plusButton);
        this.m_7787_(this.minusButton);
        this.m_7787_(this.collectButton);
        this.m_7787_(this.offerButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2, 0xFFFFFF);
        
        backButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        plusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        minusButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        collectButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        // Both button flags are recomputed on every frame after the buttons are drawn, so
        // inventory changes made elsewhere are picked up without the handlers having to run.
        collectButton.f_93623_ = hasSpaceForExchangeItems() && exchangeItemsThatExchangeHas > 0;
        offerButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        offerButton.f_93623_ = hasEnoughShares();

        m_93208_(poseStack, this.f_96547_, stocks + "x " + new TranslatableComponent("menus.themoneymod.shares").getString(), this.f_96543_ / 2 - WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        String collectText = exchangeItemsThatExchangeHas + "x " + exchangeItemText;

        // With nothing earned, the line swaps to a zero count followed by a hint to return later.
        if(exchangeItemsThatExchangeHas == 0) {
            collectText = "0x " + exchangeItemText + " earned, check back later";
        }

        m_93208_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.offer1").getString(), this.f_96543_ / 2 + WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25 + 20, 0x808080);
        m_93208_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.offer2").getString(), this.f_96543_ / 2 + WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25 + 30, 0x808080);
        m_93208_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.offer3").getString(), this.f_96543_ / 2 + WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25 + 40, 0x808080);
        m_93208_(poseStack, this.f_96547_, collectText, this.f_96543_ / 2 + WIDTH / 4, this.f_96544_ / 2 - PLUS_MINUS_BUTTON_SIZE / 2 - 25, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void onBackPressed(Button button) {
        Minecraft.m_91087_().m_91152_(new StockExchangeManageMenu(this.index, this.blockPos));
    }

    public void onPlusPressed(Button button) {
        this.stocks++;
        // Adding one share raises the item total by one ratio: at ratio 5, going from 2 to 3
        // shares moves exchangeItems from 10 to 15.
        this.exchangeItems += this.exchangeRatio;
        offerButton.f_93623_ = hasEnoughShares();
    }

    public void onMinusPressed(Button button) {
        // The guard is on the item total, so with a ratio of 0 the total stays 0 and minus never
        // lowers the share count.
        if(this.exchangeItems > 0) {
            this.stocks--;
            this.exchangeItems -= this.exchangeRatio;
            if(this.stocks == 0) {
                offerButton.f_93623_ = false;
            }
        }
    }

    public void onOfferPressed(Button button) {
        // The inventory is checked again at press time, so the removal loop below runs only when
        // enough matching certificates exist.
        if(hasEnoughShares()) {
            // Remove shares and add stock to exchange
            int stocksCollected = 0;
            for(int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
    
    
                // A share certificate matches when its item's string form is "share_certificate"
                // and its businessName tag equals this business name, which is the tag that
                // StockWithdrawMenu writes.
                Boolean isShareCertificate = stack.m_41720_().toString().equals("share_certificate");
                Boolean isBusiness = stack.m_41784_().m_128461_("businessName").equals(this.businessName);
    
                if(stocksCollected < this.stocks && isShareCertificate && isBusiness) {
                    // Stacks are drained in slot order until the requested count is reached: for 5
                    // shares with stacks of 3 and 4, the first stack is emptied (3 collected) and
                    // the second loses 2.
                    if(stack.m_41613_() >= this.stocks - stocksCollected) {
                        stack.m_41774_(this.stocks - stocksCollected);
                        stocksCollected = this.stocks;
                    } else {
                        stocksCollected += stack.m_41613_();
                        stack.m_41774_(stack.m_41613_());
                    }
                }
            }
            String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

            // A missing exchange is created, and its position is written into index 0 before any
            // entry is added.
            if(exchange == null) {
                exchange = StockExchangesSaveData.addExchange(this.blockPos);
                assert exchange != null;
                exchange[0] = this.blockPos;
            }

            Boolean foundStock = false;

            if(exchange.length > 0) {
                for(int j = 1; j < 1000; j++) {
                    // An existing "stock" entry for this business gets stocksCollected added to
                    // its count, for example "stock;Acme;7" plus 3 becomes "stock;Acme;10".
                    if(exchange[j] != null && exchange[j].startsWith("stock;" + this.businessName + ";")) {
                        System.out.println("found stock" + exchange[j]);
                        exchange[j] = "stock;" + this.businessName + ";" + (Integer.parseInt(exchange[j].split(";")[2]) + stocksCollected);
                        System.out.println("modified stock" + exchange[j]);
                        foundStock = true;
                        StockExchangesSaveData.updateExchange(this.blockPos, exchange);
                        break;
                    }
                }
            }

            if(!foundStock) {
                int slot = 1;

                for(int j = 1; j < 1000; j++) {
                    // The first slot holding null, "" or "undefined" receives the new entry; if
                    // none is found in 1 to 999, slot stays at 1 and that entry is replaced.
                    if(Objects.equals(exchange[j], "undefined") || exchange[j] == null || exchange[j].equals("")) {
                        slot = j;
                        break;
                    }
                }

                exchange[slot] = "stock;" + this.businessName + ";" + stocksCollected;
                StockExchangesSaveData.updateExchange(this.blockPos, exchange);
            }

            // The save runs through a new StockExchangesSaveData instance, after the array has
            // been handed to updateExchange.
            StockExchangesSaveData data = new StockExchangesSaveData();
            data.saveToWorld();

            // The offer button is turned off and then re-evaluated 1000 ms later by a
            // java.util.Timer task, which runs on the timer's own thread and cancels the timer
            // after one run.
            this.offerButton.f_93623_ = false;

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    offerButton.f_93623_ = hasEnoughShares();
                    timer.cancel();
                }
            }, 1000);
        }
    }

    public void onCollectPressed(Button button) {
        if(hasSpaceForExchangeItems()) {
            // The whole earned count is given as a single stack built by ExchangeTrade.stack.
            player.m_150109_().m_36054_(ExchangeTrade.stack(this.exchangeItem, this.exchangeItemsThatExchangeHas));
        }

        // The business's "item" entry is set to "0" and the local count is cleared even when the
        // space check above failed and no items were given.
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);

        if(exchange != null) {
            for(int j = 1; j < 1000; j++) {
                if(exchange[j] != null && exchange[j].startsWith("item;" + this.businessName + ";")) {
                    exchange[j] = "item;" + this.businessName + ";" + "0";
                    StockExchangesSaveData.updateExchange(this.blockPos, exchange);
                    break;
                }
            }
        }

        this.exchangeItemsThatExchangeHas = 0;
        collectButton.f_93623_ = false;
    }

    /**
     * Sums the counts of all non-empty certificates for this business across the inventory; for
     * example 3 shares with stacks of 2 and 2 gives 4, which is enough, and a share count of 0
     * always returns false.
     */
    public Boolean hasEnoughShares() {
        int count = 0;

        for(int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);

            Boolean isShareCertificate = stack.m_41720_().toString().equals("share_certificate");
            Boolean isBusiness = stack.m_41784_().m_128461_("businessName").equals(this.businessName);


            if(!stack.m_41619_() && isShareCertificate && isBusiness) {
                count += stack.m_41613_();
            }
        }

        return this.stocks != 0 && count >= this.stocks;

    }

    /**
     * Each empty slot is counted as room for 64 items and partly filled stacks are ignored, so two
     * empty slots allow up to 128 items.
     */
    private Boolean hasSpaceForExchangeItems() {
        int count = 0;

        for(int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);

            if(stack.m_41619_()) {
                count += 64;
            }
        }

        return (count >= this.exchangeItemsThatExchangeHas);
    }
}
