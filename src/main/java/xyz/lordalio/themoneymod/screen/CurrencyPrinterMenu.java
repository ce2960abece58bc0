/*
 * Shows one page of eight currency slots from CurrenciesSaveData, with a name column, a translated
 * type column and a print button for each filled slot, plus page, create and done buttons. The
 * constructor loads the whole currency table once and fixes the page number. m_7856_ builds the
 * buttons and passes only those for filled slots to m_7787_. Each m_6305_ call redraws the rows
 * and recomputes which print buttons the current player may use. Every slot handler opens another
 * screen with that slot's row, the current page number and blockPos, and the page buttons reopen
 * this screen with a neighbouring page number.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.util.CurrenciesSaveData;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

public class CurrencyPrinterMenu extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final int WIDTH = 300;
    private static final int HEIGHT = 200;
    private static final int MARGIN = 10;
    private static final int ROW_HEIGHT = 20;
    private static final int COLUMNS = 2;
    private static final int COLUMN_WIDTH = 75;
    /**
     * Four names are listed, but the header loop in m_6305_ runs only COLUMNS (2) times, so only
     * the name and type headers are drawn.
     */
    private static final String[] COLUMN_NAMES = {
            new TranslatableComponent("menus.themoneymod.name").getString(),
            new TranslatableComponent("menus.themoneymod.type").getString(),
            "Buy",
            "Sell"
    };

    /**
     * Each row is indexed as [0] name, with "undefined" marking an empty slot, [1] type key, [2]
     * owner id string compared with the player's m_142081_(), and [3] and [4] as numeric strings
     * read by canPrint.
     */
    private String[][] currencies;
    private Button closeButton;
    private Button createButton;
    private Button indexPlusButton;
    private Button indexMinusButton;
    private String blockPos;
    private Button printButton0;
    private Button withdrawButton0;
    private Button printButton1;
    private Button withdrawButton1;
    private Button printButton2;
    private Button withdrawButton2;
    private Button printButton3;
    private Button withdrawButton3;
    private Button printButton4;
    private Button withdrawButton4;
    private Button printButton5;
    private Button withdrawButton5;
    private Button printButton6;
    private Button withdrawButton6;
    private Button printButton7;
    private Button withdrawButton7;
    /**
     * These four fields hold the arguments of the most recent m_6305_ call.
     */
    PoseStack lastPoseStack;
    int lastMouseX;
    int lastMouseY;
    float lastPartialTicks;

    /**
     * Field initializers run before the constructor body, so the later `index = 1` default is
     * overwritten by `page` even though it appears further down.
     */
    public CurrencyPrinterMenu(int page) {
        super(new TranslatableComponent("menus.themoneymod.currency_printer"));
        index = page;
        currencies = CurrenciesSaveData.getCurrencies();
    }

    /**
     * One-based page number; page n covers rows (n - 1) * 8 through (n - 1) * 8 + 7, so page 1
     * covers rows 0 to 7 and page 3 covers rows 16 to 23.
     */
    private int index = 1;

    @Override
    protected void m_7856_() {
        // The page button labels include the target page number, so on page 3 the left button
        // reads the "last_page" text followed by 2 and the right one the "next_page" text followed
        // by 4.
        indexMinusButton = new Button(f_96543_ / 2 - WIDTH / 2 + MARGIN,f_96544_ * 7 / 8, COLUMN_WIDTH - 10, 20,
                new TextComponent(new TranslatableComponent("menus.themoneymod.last_page").getString() + (index - 1)),
                this::onIndexMinusPressed);
        indexPlusButton = new Button(f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH  , f_96544_ * 7 / 8, COLUMN_WIDTH - 10, 20,
                new TextComponent(new TranslatableComponent("menus.themoneymod.next_page").getString() + (index + 1)),
                this::onIndexPlusPressed);
        closeButton = new Button(f_96543_ / 2 - WIDTH / 2 + MARGIN +  COLUMN_WIDTH * 3, f_96544_ * 8 / 10, COLUMN_WIDTH - 10, 20,
                new TranslatableComponent("menus.themoneymod.done"), this::onClosePressed);
        createButton = new Button(f_96543_ / 2 - WIDTH / 2, f_96544_ * 8 / 10, 110, 20,
                new TranslatableComponent("menus.themoneymod.create_new_currency"), this::onCreatePressed);
        // The page buttons are always passed to m_7787_, but m_6305_ draws them only when the
        // neighbouring page starts with a filled slot, and their handlers check that slot again.
        m_7787_(indexPlusButton);
        m_7787_(indexMinusButton);

        // All eight print buttons share column 1 and take rows 1 to 8, so they line up beside the
        // text rows that m_6305_ draws at the same row numbers.
        printButton0 = new Button(getListButtonX(1), getListButtonY(1), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed0);
        printButton1 = new Button(getListButtonX(1), getListButtonY(2), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed1);
        printButton2 = new Button(getListButtonX(1), getListButtonY(3), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed2);
        printButton3 = new Button(getListButtonX(1), getListButtonY(4), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed3);
        printButton4 = new Button(getListButtonX(1), getListButtonY(5), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed4);
        printButton5 = new Button(getListButtonX(1), getListButtonY(6), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed5);
        printButton6 = new Button(getListButtonX(1), getListButtonY(7), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed6);
        printButton7 = new Button(getListButtonX(1), getListButtonY(8), 50, 20, new TranslatableComponent("menus.themoneymod.print"), this::onPrintPressed7);

        // Each page shows 8 currencies, starting at (index - 1) * 8
        if(!Objects.equals(currencies[(0 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton0);}
        if(!Objects.equals(currencies[(1 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton1);}
        if(!Objects.equals(currencies[(2 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton2);}
        if(!Objects.equals(currencies[(3 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton3);}
        if(!Objects.equals(currencies[(4 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton4);}
        if(!Objects.equals(currencies[(5 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton5);}
        if(!Objects.equals(currencies[(6 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton6);}
        if(!Objects.equals(currencies[(7 + ((index*8) - 8))][0],"undefined")) {m_7787_(printButton7);}

        m_7787_(closeButton);
        m_7787_(createButton);
    }

    /**
     * Starts two column widths past the left margin and adds 25; with f_96543_ = 400 and col 1 the
     * result is 200 - 150 + 10 + 150 + 25 = 235. Each further column adds 0.675 * 75, truncated to
     * an int.
     */
    private int getListButtonX(int col) {
        return (int) (f_96543_ / 2 - WIDTH / 2 + MARGIN + (2.0 + 0.675 * (col - 1)) * COLUMN_WIDTH) + 25;
    }

    /**
     * Row 1 sits one ROW_HEIGHT below the header; with f_96544_ = 300 it gives 150 - 100 + 10 + 20
     * - 6 = 74. The minus 6 places the button 6 pixels above the text row that m_6305_ draws for
     * the same row.
     */
    private int getListButtonY(int row) {
        return f_96544_ / 2 - HEIGHT / 2 + MARGIN + ROW_HEIGHT * row - 6;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        lastPoseStack = poseStack;
        lastMouseX = mouseX;
        lastMouseY = mouseY;
        lastPartialTicks = partialTicks;
        m_7333_(poseStack);
        // The title is centred horizontally and placed MARGIN above the top of the 200-pixel
        // panel.
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2 - MARGIN, 0xFFFFFF);

        for (int i = 0; i < COLUMNS; i++) {
            // The first header sits flush at the panel's left edge without MARGIN, matching where
            // the name column's values are drawn below.
            if (i == 0) {
                m_93236_(poseStack, this.f_96547_, COLUMN_NAMES[i], this.f_96543_ / 2 - WIDTH / 2, this.f_96544_ / 2 - HEIGHT / 2 + MARGIN, 0xFFFFFF);
            } else {
                m_93236_(poseStack, this.f_96547_, COLUMN_NAMES[i], this.f_96543_ / 2 - WIDTH / 2 + MARGIN + i * COLUMN_WIDTH, this.f_96544_ / 2 - HEIGHT / 2 + MARGIN, 0xFFFFFF);
            }
        }

        // The loop stops at the first "undefined" slot on the page, so a filled slot that follows
        // an empty one is not drawn as a text row.
        for (int i = 0; i < currencies.length && i < 8 && !currencies[i + ((index * 8) - 8)][0].equals("undefined"); i++) {
            int rowY = f_96544_ / 2 - HEIGHT / 2 + MARGIN + ROW_HEIGHT * (i + 1);
            String[] currency = currencies[i + ((index * 8) - 8)];
            if (!Objects.equals(currencies[i + ((index * 8) - 8)][0], "undefined")) {
                m_93236_(poseStack, f_96547_, currency[0], (f_96543_ / 2 - WIDTH / 2), rowY, 0xFFFFFF);
                // The stored type, for example "limited_printing", is turned into a translation
                // key by prefixing "menus.themoneymod.".
                String currencyType = new TranslatableComponent("menus.themoneymod." + currency[1]).getString();
                m_93236_(poseStack, f_96547_, currencyType, f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH, rowY, 0xFFFFFF);
            }
        }

        // The player's m_142081_() string is matched against each slot's owner field [2] below.
        Player player = Minecraft.m_91087_().f_91074_;

        // Print is only active for the currency's owner and while printing is allowed
        if(!Objects.equals(currencies[(0 + ((index*8) - 8))][0],"undefined")) {printButton0.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton0.f_93623_ = Objects.equals(currencies[(0 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(0 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(1 + ((index*8) - 8))][0],"undefined")) {printButton1.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton1.f_93623_ = Objects.equals(currencies[(1 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(1 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(2 + ((index*8) - 8))][0],"undefined")) {printButton2.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton2.f_93623_ = Objects.equals(currencies[(2 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(2 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(3 + ((index*8) - 8))][0],"undefined")) {printButton3.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton3.f_93623_ = Objects.equals(currencies[(3 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(3 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(4 + ((index*8) - 8))][0],"undefined")) {printButton4.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton4.f_93623_ = Objects.equals(currencies[(4 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(4 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(5 + ((index*8) - 8))][0],"undefined")) {printButton5.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton5.f_93623_ = Objects.equals(currencies[(5 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(5 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(6 + ((index*8) - 8))][0],"undefined")) {printButton6.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton6.f_93623_ = Objects.equals(currencies[(6 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(6 + ((index*8) - 8))]);

        if(!Objects.equals(currencies[(7 + ((index*8) - 8))][0],"undefined")) {printButton7.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        printButton7.f_93623_ = Objects.equals(currencies[(7 + ((index*8) - 8))][2], player.m_142081_().toString()) && canPrint(currencies[(7 + ((index*8) - 8))]);

        closeButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        createButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        // The next-page button is drawn only when the table extends past this page and the first
        // slot of the next page is filled; for index 2 that means length above 16 and row 16 not
        // "undefined".
        if(currencies.length > (index * 8)) {
            if(!Objects.equals(currencies[(((index+1)*8)-8)][0],"undefined")) {indexPlusButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        }
        // The previous-page button is drawn only from page 2 on, and only if the first row of the
        // previous page is filled; for index 2 that checks row 0.
        if(index-1 > 0) {
            if(!Objects.equals(currencies[(((index-1)*8)-8)][0],"undefined")) {indexMinusButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);}
        }

        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Only "limited_printing" and "unlimited_printing" can print; any other type returns false. A
     * limited currency may print while field [3] is below three times field [4]: with [3] = 5 and
     * [4] = 2, 5 < 6 gives true, and at [3] = 6 it gives false. A field that does not parse, or a
     * row too short to have it, is caught and gives false.
     */
    private Boolean canPrint(String[] currency) {
        if(Objects.equals(currency[1], "limited_printing")) {
            try {
                return Integer.parseInt(currency[3]) < (Integer.parseInt(currency[4]) * 3);
            } catch (Exception e) {return false;}
        } else if(Objects.equals(currency[1], "unlimited_printing")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each Buy, Withdraw and Print handler resolves its slot as the same page offset plus the
     * handler's digit, then hands the current index and blockPos to the next screen.
     */
    private void onBuyPressed0(Button buttonWidget) {
        System.out.println("Buy button pressed");
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(0 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed0(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(0 + ((index*8) - 8))], index, blockPos));
    }

    /**
     * The print screen receives the full row array for the slot, not a copy made here.
     */
    private void onPrintPressed0(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(0 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed1(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(1 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed1(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(1 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed1(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(1 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed2(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(2 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed2(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(2 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed2(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(2 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed3(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(3 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed3(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(3 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed3(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(3 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed4(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(4 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed4(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(4 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed4(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(4 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed5(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(5 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed5(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(5 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed5(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(5 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed6(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(6 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed6(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(6 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed6(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(6 + ((index*8) - 8))], index, blockPos));
    }

    private void onBuyPressed7(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(currencies[(7 + ((index*8) - 8))], index, blockPos));
    }

    private void onWithdrawPressed7(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(currencies[(7 + ((index*8) - 8))], index, blockPos));
    }

    private void onPrintPressed7(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CurrencyPrintMenu(currencies[(7 + ((index*8) - 8))], index, blockPos));
    }

    /**
     * The create screen is given the current page number.
     */
    private void onCreatePressed(Button buttonWidget) {
        Minecraft.m_91087_().m_91152_(new CreateCurrencyMenu(index));
    }

    /**
     * f_96541_ is passed null through m_91152_ rather than another screen.
     */
    private void onClosePressed(Button buttonWidget) {
        this.f_96541_.m_91152_(null);
    }

    /**
     * The target page is rebuilt through the constructor, so the new screen reloads the currency
     * table from CurrenciesSaveData.
     */
    private void onIndexPlusPressed(Button buttonWidget) {
        if(!Objects.equals(currencies[(((index+1)*8)-8)][0],"undefined")) {
            Minecraft.m_91087_().m_91152_(new CurrencyPrinterMenu(index+1));
        }
    }
    /**
     * Both conditions repeat the drawing guards in m_6305_, so pressing the button changes page
     * only if the previous page is at least 1 and starts with a filled slot.
     */
    private void onIndexMinusPressed(Button buttonWidget) {
        if(index-1 > 0) {
            if(!Objects.equals(currencies[(((index-1)*8)-8)][0],"undefined")) {
                Minecraft.m_91087_().m_91152_(new CurrencyPrinterMenu(index-1));
            }
        }
    }

    /**
     * Returns false when there is no exchange for blockPos or no entry matches. The trailing ';'
     * in the prefix keeps the name from matching a longer name that starts with it. For
     * "stock;Gold;0", field [2] is 0 and the result is false. A non-numeric count lets
     * Integer.parseInt throw NumberFormatException out of this method.
     */
    private Boolean hasStockInExchange(String businessName) {
        String[] exchange = StockExchangesSaveData.getExchange(blockPos);

        if(exchange != null)
        {
            // Slots 1..999 are scanned and slot 0 is skipped, so the array must hold at least 1000
            // non-null entries. The first entry starting with "stock;<name>;" decides, using its
            // third ';' field as the count.
            for(int i = 1; i < 1000; i++)
            {
                if(exchange[i].startsWith("stock;" + businessName + ";"))
                {
                    return Integer.parseInt(exchange[i].split(";")[2]) > 0;
                }
            }
        }
        return false;
    }

    /**
     * The exchange is read again through StockExchangesSaveData on each call, so the result
     * reflects the data for blockPos at that moment.
     */
    private Boolean hasExchangeItemsInExchange(String businessName) {
        String[] exchange = StockExchangesSaveData.getExchange(blockPos);

        if(exchange != null)
        {
            for(int i = 1; i < 1000; i++)
            {
                // Same scan as for stock, but for "item;<name>" entries.
                if(exchange[i].startsWith("item;" + businessName + ";"))
                {
                    // Field [2] of the first matching entry decides, so a count of 0 returns false
                    // even if a later entry for the same name has a positive count.
                    return Integer.parseInt(exchange[i].split(";")[2]) > 0;
                }
            }
        }
        return false;
    }
}
