/*
 * Shows a paged list of businesses from BuisnessesSaveData, eight rows per page, each with a name,
 * a price line and buy and sell buttons, for the exchange keyed by blockPos. The constructor loads
 * the business array once. m_7856_ builds every button and passes to m_7787_ only those for filled
 * rows, whose first field is not "undefined". m_6305_ draws headers, rows and buttons on each call
 * and sets each row button's f_93623_ from the exchange's entries in StockExchangesSaveData. The
 * buy, sell, manage and paging handlers swap in a new screen that receives the page index and
 * blockPos, and paging builds a fresh StockExchangeMenu for the neighbouring page.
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

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.util.BuisnessesSaveData;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

public class StockExchangeMenu extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WIDTH = 300;
    private static final int HEIGHT = 200;
    private static final int MARGIN = 10;
    private static final int ROW_HEIGHT = 20;
    private static final int COLUMNS = 2;
    private static final int COLUMN_WIDTH = 75;
    /**
     * Resolved through TranslatableComponent once, when the class is initialised; m_6305_ draws
     * entries 0 and 1 as the headers of the name and price columns.
     */
    private static final String[] COLUMN_NAMES = {
            new TranslatableComponent("menus.themoneymod.name").getString(),
            new TranslatableComponent("menus.themoneymod.price").getString(),
            "Buy", "Sell"};

    /**
     * Each row holds one business's fields: field 0 is the name, and "undefined" marks an empty
     * slot; field 1 is the amount drawn before "x"; field 2 is the item id. Row n of page p sits
     * at slot n + p*8 - 8.
     */
    private String[][] businesses;
    private Button closeButton, manageButton, createButton, indexPlusButton, indexMinusButton;
    /**
     * Key passed to StockExchangesSaveData.getExchange by both stock checks, and handed on to the
     * child screens.
     */
    private String blockPos;
    /**
     * Slot k of the page owns buyButtonk and sellButtonk, which are placed in list row k+1.
     */
    private Button buyButton0, sellButton0,
                    buyButton1, sellButton1,
                   buyButton2, sellButton2,
                   buyButton3, sellButton3,
                   buyButton4, sellButton4,
                   buyButton5, sellButton5,
                   buyButton6, sellButton6,
                   buyButton7, sellButton7;

    /**
     * Page numbers start at 1. The businesses array is read only here, so a new StockExchangeMenu
     * has to be constructed, as the paging handlers do, to pick up a newer array.
     */
    public StockExchangeMenu(int index, String blockPos) {
        super(new TranslatableComponent("menus.themoneymod.stock_exchange"));
        this.index = index;
        businesses = BuisnessesSaveData.getBuisnesses();
        this.blockPos = blockPos;
    }
    /**
     * Field initialisers run before the constructor body, so the constructor's index argument
     * replaces this 1.
     */
    private int index = 1;

    protected void m_7856_() {
        // The page buttons sit at seven eighths of f_96544_ and append the target page number to
        // the translated text; on page 3 they read the last-page text with 2 and the next-page
        // text with 4.
        indexMinusButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN, this.f_96544_ * 7 / 8, 65, ROW_HEIGHT, new TextComponent(new TranslatableComponent("menus.themoneymod.last_page").getString() + (index-1)), this::onIndexMinusPressed);
        indexPlusButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH, this.f_96544_ * 7 / 8, 65, ROW_HEIGHT, new TextComponent(new TranslatableComponent("menus.themoneymod.next_page").getString() + (index+1)), this::onIndexPlusPressed);
        // Close, manage and create share the row at eight tenths of f_96544_. With f_96543_ of
        // 400, create spans 50 to 160, manage spans 210 to 275 and close spans 285 to 350.
        closeButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH*3, this.f_96544_ * 8 / 10, 65, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.done"), this::onClosePressed);
        manageButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH*2, this.f_96544_ * 8 / 10, 65, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.manage"), this::onManagePressed);
        createButton = new Button(this.f_96543_ / 2 - WIDTH / 2, this.f_96544_ * 8 / 10, 110, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.create_business"), this::onCreatePressed);

        // Both page buttons are registered on every page. m_6305_ draws each one only when the
        // neighbouring page has a filled first slot, and the press handlers check that slot again.
        this.m_7787_(indexPlusButton);
        this.m_7787_(indexMinusButton);

        // All sixteen row buttons are built. List row r (1 to 8) belongs to slot r-1 of the page,
        // with buy in column 1 and sell in column 2.
        buyButton0 = new Button(getListButtonX(1), getListButtonY(1), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed0);
        sellButton0 = new Button(getListButtonX(2), getListButtonY(1), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed0);
        buyButton1 = new Button(getListButtonX(1), getListButtonY(2), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed1);
        sellButton1 = new Button(getListButtonX(2), getListButtonY(2), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed1);
        buyButton2 = new Button(getListButtonX(1), getListButtonY(3), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed2);
        sellButton2 = new Button(getListButtonX(2), getListButtonY(3), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed2);
        buyButton3 = new Button(getListButtonX(1), getListButtonY(4), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed3);
        sellButton3 = new Button(getListButtonX(2), getListButtonY(4), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed3);
        buyButton4 = new Button(getListButtonX(1), getListButtonY(5), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed4);
        sellButton4 = new Button(getListButtonX(2), getListButtonY(5), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed4);
        buyButton5 = new Button(getListButtonX(1), getListButtonY(6), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed5);
        sellButton5 = new Button(getListButtonX(2), getListButtonY(6), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed5);
        buyButton6 = new Button(getListButtonX(1), getListButtonY(7), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed6);
        sellButton6 = new Button(getListButtonX(2), getListButtonY(7), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed6);
        buyButton7 = new Button(getListButtonX(1), getListButtonY(8), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.buy"), this::onBuyPressed7);
        sellButton7 = new Button(getListButtonX(2), getListButtonY(8), 50, ROW_HEIGHT, new TranslatableComponent("menus.themoneymod.sell"), this::onSellPressed7);

        // (index*8)-8 is the first slot of the page, so page 1 covers slots 0 to 7 and page 2
        // covers slots 8 to 15. Only rows whose name is not "undefined" have their buttons passed
        // to m_7787_; the others are built but not passed.
        if (!Objects.equals(businesses[(index*8)-8][0], "undefined")) {
            m_7787_(buyButton0);
            m_7787_(sellButton0);
        }
        if (!Objects.equals(businesses[1+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton1);
            m_7787_(sellButton1);
        }
        if (!Objects.equals(businesses[2+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton2);
            m_7787_(sellButton2);
        }
        if (!Objects.equals(businesses[3+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton3);
            m_7787_(sellButton3);
        }
        if (!Objects.equals(businesses[4+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton4);
            m_7787_(sellButton4);
        }
        if (!Objects.equals(businesses[5+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton5);
            m_7787_(sellButton5);
        }
        if (!Objects.equals(businesses[6+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton6);
            m_7787_(sellButton6);
        }
        if (!Objects.equals(businesses[7+((index*8)-8)][0], "undefined")) {
            m_7787_(buyButton7);
            m_7787_(sellButton7);
        }
        // Close, manage and create are passed to m_7787_ on every page, after the row buttons.
        this.m_7787_(closeButton);
        this.m_7787_(manageButton);
        this.m_7787_(createButton);


    }

    /**
     * The cast applies after the fractional column offset is added and before the final 30. With
     * f_96543_ of 400, column 1 gives 60 + 150 = 210, plus 30 = 240. Column 2 gives 60 + 200.625,
     * truncated to 260, plus 30 = 290, so the 50-wide buy and sell buttons sit edge to edge.
     */
    private int getListButtonX(int column) {
        return (int) (this.f_96543_ / 2 - WIDTH / 2 + MARGIN + (COLUMN_WIDTH * (2.0 + .675 * (column-1)))) + 30;
    }

    /**
     * Places a button 6 pixels above the text row with the same number in m_6305_. With f_96544_
     * of 300, row 1 gives 150 - 100 + 10 + 20 - 6 = 74, while its text sits at 80.
     */
    private int getListButtonY(int row) {
        return this.f_96544_ / 2 - HEIGHT / 2 + MARGIN + ROW_HEIGHT * row -6;
    }

    /**
     * Copies of the latest arguments to m_6305_, overwritten on each call.
     */
    PoseStack lastPoseStack;
    int lastMouseX, lastMouseY;
    float lastPartialTicks;
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        lastPoseStack = poseStack;
        lastMouseX = mouseX;
        lastMouseY = mouseY;
        lastPartialTicks = partialTicks;
        // m_7333_ is called before any text or button, so everything drawn after it lies over its
        // output.
        this.m_7333_(poseStack);
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2 - MARGIN, 0xFFFFFF);
        this.m_93236_(poseStack, this.f_96547_, COLUMN_NAMES[0], this.f_96543_ / 2 - WIDTH / 2, this.f_96544_ / 2 - HEIGHT / 2 + MARGIN, 0xFFFFFF);
        this.m_93236_(poseStack, this.f_96547_, COLUMN_NAMES[1], this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH + 30, this.f_96544_ / 2 - HEIGHT / 2 + MARGIN, 0xFFFFFF);
        // The loop stops at the first slot on the page whose name is "undefined", so an empty slot
        // hides every later row on that page. The check i < 8 caps the rows at one page.
        for (int i = 0; i < businesses.length && i < 8 && !businesses[i+((index*8)-8)][0].equals("undefined"); i++) {
            // Text row i+1 uses the same step as getListButtonY, without its -6 shift.
            int y = this.f_96544_ / 2 - HEIGHT / 2 + MARGIN + ROW_HEIGHT * (i + 1);
            String[] business = businesses[i+((index*8)-8)];
            String itemNameStr = "";
            try {
                // A money id such as "themoneymod:money:50" shows its third colon field after the
                // §a formatting prefix, giving "§a50". Any other id, such as "minecraft:diamond",
                // becomes the key "item.minecraft.diamond" and is translated.
                if (business[2].contains("themoneymod:money"))
                itemNameStr = "§a" + business[2].split(":")[2];
                else
                itemNameStr = (new TranslatableComponent("item." + business[2].split(":")[0] + "." + business[2].split(":")[1])).getString();
            } catch (Exception e) {
                // An id with too few colon-separated parts throws while being split, and the raw
                // id is shown instead.
                itemNameStr = business[2];
            }
            if (!Objects.equals(businesses[i+((index*8)-8)][0], "undefined")) {
                this.m_93236_(poseStack, this.f_96547_, business[0], this.f_96543_ / 2 - WIDTH / 2, y, 0xFFFFFF);
                // Price text is field 1, then "x ", then the item name; an amount of 3 shows as
                // "3x " followed by the name.
                this.m_93236_(poseStack, this.f_96547_, business[1] + "x " + itemNameStr, this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH + 30, y, 0xFFFFFF);
            }
        }
        // Buttons are drawn only for filled slots, matching the slots registered in m_7856_.
        // f_93623_ is assigned after each button's draw call, so that call sees the value from the
        // previous call. Buy follows "stock;" entries and sell follows "item;" entries in the
        // exchange.
        if (!Objects.equals(businesses[0 + ((index*8)-8)][0], "undefined")) {
            buyButton0.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton0.f_93623_ = hasStockInExchange(businesses[0 + ((index*8)-8)][0]);
            sellButton0.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton0.f_93623_ = hasExchangeItemsInExchange(businesses[0 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[1 + ((index*8)-8)][0], "undefined")) {
            buyButton1.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton1.f_93623_ = hasStockInExchange(businesses[1 + ((index*8)-8)][0]);
            sellButton1.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton1.f_93623_ = hasExchangeItemsInExchange(businesses[1 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[2 + ((index*8)-8)][0], "undefined")) {
            buyButton2.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton2.f_93623_ = hasStockInExchange(businesses[2 + ((index*8)-8)][0]);
            sellButton2.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton2.f_93623_ = hasExchangeItemsInExchange(businesses[2 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[3 + ((index*8)-8)][0], "undefined")) {
            buyButton3.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton3.f_93623_ = hasStockInExchange(businesses[3 + ((index*8)-8)][0]);
            sellButton3.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton3.f_93623_ = hasExchangeItemsInExchange(businesses[3 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[4 + ((index*8)-8)][0], "undefined")) {
            buyButton4.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton4.f_93623_ = hasStockInExchange(businesses[4 + ((index*8)-8)][0]);
            sellButton4.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton4.f_93623_ = hasExchangeItemsInExchange(businesses[4 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[5 + ((index*8)-8)][0], "undefined")) {
            buyButton5.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton5.f_93623_ = hasStockInExchange(businesses[5 + ((index*8)-8)][0]);
            sellButton5.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton5.f_93623_ = hasExchangeItemsInExchange(businesses[5 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[6 + ((index*8)-8)][0], "undefined")) {
            buyButton6.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton6.f_93623_ = hasStockInExchange(businesses[6 + ((index*8)-8)][0]);
            sellButton6.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton6.f_93623_ = hasExchangeItemsInExchange(businesses[6 + ((index*8)-8)][0]);
        }
        if (!Objects.equals(businesses[7 + ((index*8)-8)][0], "undefined")) {
            buyButton7.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            buyButton7.f_93623_ = hasStockInExchange(businesses[7 + ((index*8)-8)][0]);
            sellButton7.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            sellButton7.f_93623_ = hasExchangeItemsInExchange(businesses[7 + ((index*8)-8)][0]);
        }
        // Close, manage and create are drawn on every page.
        closeButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        manageButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        createButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);

        // (index+1)*8 - 8 equals index*8, the first slot of the next page. The next-page button is
        // drawn only if the array is longer than index*8 and that slot is filled; on page 1 with
        // 20 entries, the slot checked is 8.
        if (businesses.length > index*8 && !Objects.equals(businesses[(index+1)*8 - 8][0], "undefined")) {
            indexPlusButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        }
        // (index-1)*8 - 8 equals (index-2)*8, the first slot of the previous page. From page 2 on,
        // the previous-page button is drawn when that slot is filled.
        if (index-1 > 0 && !Objects.equals(businesses[(index-1)*8 - 8][0], "undefined")) {
            indexMinusButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        }

        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Each buy, sell and offer handler reads its fixed slot with the same offset as the row that
     * owns it. It passes that row array, the current page and blockPos to the new screen.
     */
    private void onBuyPressed0(Button button) {
        System.out.println("Buy button pressed");
        // Prints a line to standard output before switching screens; no other handler prints.
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[0 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed0(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[0 + ((index*8)-8)], index, blockPos));
    }

    /**
     * Builds StockOfferMenu from slot 0 of the current page in the same way.
     */
    private void onOfferPressed0(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[0 + ((index*8)-8)], index, blockPos));
    }

    private void onBuyPressed1(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[1 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed1(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[1 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed1(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[1 + ((index*8)-8)], index, blockPos));
    }

    private void onBuyPressed2(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[2 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed2(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[2 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed2(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[2 + ((index*8)-8)], index, blockPos));
    }

    private void onBuyPressed3(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[3 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed3(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[3 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed3(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[3 + ((index*8)-8)], index, blockPos));
    }

    private void onBuyPressed4(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[4 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed4(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[4 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed4(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[4 + ((index*8)-8)], index, blockPos));
    }

    private void onBuyPressed5(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[5 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed5(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[5 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed5(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[5 + ((index*8)-8)], index, blockPos));
    }

    private void onBuyPressed6(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[6 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed6(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[6 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed6(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[6 + ((index*8)-8)], index, blockPos));
    }

    /**
     * Slot 7 is the last row of a page; on page 2 it reads slot 15.
     */
    private void onBuyPressed7(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[7 + ((index*8)-8)], index, blockPos));
    }

    private void onSellPressed7(Button button) {
        Minecraft.m_91087_().m_91152_(new StockSellMenu(businesses[7 + ((index*8)-8)], index, blockPos));
    }

    private void onOfferPressed7(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[7 + ((index*8)-8)], index, blockPos));
    }

    /**
     * The manage screen receives the current page and blockPos but no business row.
     */
    private void onManagePressed(Button button) {
        Minecraft.m_91087_().m_91152_(new StockExchangeManageMenu(index, blockPos));
    }

    /**
     * Passes null to m_91152_, the call the other handlers use to install a newly built screen.
     */
    private void onClosePressed(Button button) {
        this.f_96541_.m_91152_(null);
    }

    /**
     * BuisnessCreationMenu is built with no arguments, so neither the page nor blockPos is passed
     * to it.
     */
    private void onCreatePressed(Button button) {
        Minecraft.m_91087_().m_91152_(new BuisnessCreationMenu());
    }

    /**
     * Before building a menu for page index+1, this checks again that the next page's first slot
     * is filled; on page 1 it checks slot 8.
     */
    private void onIndexPlusPressed(Button button) {
        if (!Objects.equals(businesses[(index+1)*8 - 8][0], "undefined")) {
            Minecraft.m_91087_().m_91152_(new StockExchangeMenu(index + 1, blockPos));
        }
    }

    /**
     * The check index-1 > 0 keeps paging from going below page 1; on page 3, slot 8 must be filled
     * before page 2 opens.
     */
    private void onIndexMinusPressed(Button button) {
        if (index-1 > 0 && !Objects.equals(businesses[(index-1)*8 - 8][0], "undefined")) {
            Minecraft.m_91087_().m_91152_(new StockExchangeMenu(index - 1, blockPos));
        }
    }

    /**
     * The exchange's entries are scanned from slot 1 to 999, and slot 0 is never read. Only the
     * first entry starting with "stock;" plus the name and ';' decides the result. Its third
     * ';'-separated field must parse as an int, or Integer.parseInt throws NumberFormatException.
     * A null exchange or no match gives false.
     */
    private Boolean hasStockInExchange(String business) {
        // The exchange is fetched anew on each call, and m_6305_ calls both checks for every
        // filled row each time it runs.
        String[] exchange = StockExchangesSaveData.getExchange(blockPos);
        if (exchange == null) return false;
        for (int i = 1; i < 1000; i++) {
            // The ';' after the name keeps an entry for "Shop2" from matching a business named
            // "Shop".
            if (exchange[i].startsWith("stock;" + business + ";")) {
                // "stock;Shop;5" gives true because its third field, 5, is above zero;
                // "stock;Shop;0" gives false.
                return (Integer.parseInt(exchange[i].split(";")[2]) > 0);
            }
        }
        return false;
    }

    /**
     * This works the same as hasStockInExchange but looks for "item;" entries.
     */
    private Boolean hasExchangeItemsInExchange(String business) {
        String[] exchange = StockExchangesSaveData.getExchange(blockPos);
        if (exchange == null) return false;
        for (int i = 1; i < 1000; i++) {
            // "item;Shop;2" gives true and "item;Shop;0" gives false; entries starting "stock;"
            // are never matched here.
            if (exchange[i].startsWith("item;" + business + ";")) {
                return (Integer.parseInt(exchange[i].split(";")[2]) > 0);
            }
        }
        return false;
    }
}
