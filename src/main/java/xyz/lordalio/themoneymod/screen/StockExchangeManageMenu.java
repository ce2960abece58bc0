/*
 * Shows the entries from BuisnessesSaveData as a paged list with eight rows per page, and opens
 * other stock screens from it. The constructor loads the table and the 1-based page number.
 * m_7856_ builds every button and passes only those for filled slots to m_7787_. m_6305_ redraws
 * the headers, the rows and the buttons on every frame, and turns each row's offer and withdraw
 * pair on only when the row's column 3 matches the current player's id string. Changing the page
 * replaces this screen with a new instance. Other buttons open StockOfferMenu, StockWithdrawMenu,
 * StockExchangeMenu or BuisnessCreationMenu, passing along the page number and blockPos where the
 * target takes them. Two helpers scan the exchange stored under blockPos for "stock;" or "item;"
 * entries.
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

import xyz.lordalio.themoneymod.util.BuisnessesSaveData;
import xyz.lordalio.themoneymod.util.StockExchangesSaveData;

/**
 * Each instance shows one fixed page: index and businesses are set only in the constructor, so a
 * page change always builds a new screen instead of changing this one.
 */
public class StockExchangeManageMenu extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WIDTH = 300;
    private static final int HEIGHT = 200;
    private static final int MARGIN = 10;
    private static final int ROW_HEIGHT = 20;
    private static final int COLUMNS = 2;
    private static final int COLUMN_WIDTH = 75;
    /**
     * The translations are fetched once, when the class is initialised, so these header strings
     * stay as they were at that time. m_6305_ draws only entries 0 and 1.
     */
    private static final String[] COLUMN_NAMES = {new TranslatableComponent("menus.themoneymod.name").getString(), new TranslatableComponent("menus.themoneymod.price").getString(), "Buy", "Sell"};
    /**
     * Rows of string columns, read by their position. Column 0 is drawn under the first header,
     * and "undefined" there marks an empty slot. Column 1 is the count drawn before "x". Column 2
     * is an item id that is split on ':'. Column 3 is compared with the player's id string.
     */
    private String[][] businesses;
    private Button closeButton;
    private Button tradeButton;
    private Button createButton;
    private Button indexPlusButton;
    private Button indexMinusButton;
    /**
     * Never parsed here. It is handed on to the child menus and used as the key for
     * StockExchangesSaveData.getExchange.
     */
    private String blockPos;
    /**
     * Each numbered pair belongs to slot k of the current page and sits on list row k+1. So pair 0
     * is level with the first data row, below the headers.
     */
    private Button offerButton0;
    private Button withdrawButton0;
    private Button offerButton1;
    private Button withdrawButton1;
    private Button offerButton2;
    private Button withdrawButton2;
    private Button offerButton3;
    private Button withdrawButton3;
    private Button offerButton4;
    private Button withdrawButton4;
    private Button offerButton5;
    private Button withdrawButton5;
    private Button offerButton6;
    private Button withdrawButton6;
    private Button offerButton7;
    private Button withdrawButton7;
    /**
     * Hold the arguments of the most recent m_6305_ call. They are overwritten at the start of
     * every frame.
     */
    PoseStack lastPoseStack;
    int lastMouseX;
    int lastMouseY;
    float lastPartialTicks;


    /**
     * The page number is not checked here. Any index below 1 makes index * 8 - 8 negative, and the
     * first table lookup then throws.
     */
    public StockExchangeManageMenu(int index, String blockPos) {
        super(new TranslatableComponent("menus.themoneymod.stock_exchange"));
        this.index = index;
        this.businesses = BuisnessesSaveData.getBuisnesses();
        this.blockPos = blockPos;
    }

    /**
     * Java runs field initialisers before the constructor body, wherever the field is written. The
     * constructor's assignment therefore always replaces this default of 1.
     */
    private int index = 1;

    @Override
    protected void m_7856_() {
        // The page buttons show the target page number after their label. On page 3, the left
        // button ends in 2 and the right one in 4. They sit one COLUMN_WIDTH apart, at 7/8 of
        // f_96544_.
        this.indexMinusButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN, this.f_96544_ * 7 / 8, 65, 20, new TextComponent(new TranslatableComponent("menus.themoneymod.last_page").getString() + (this.index - 1)), this::onIndexMinusPressed);
        this.indexPlusButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH, this.f_96544_ * 7 / 8, 65, 20, new TextComponent(new TranslatableComponent("menus.themoneymod.next_page").getString() + (this.index + 1)), this::onIndexPlusPressed);
        // Done and trade sit in columns 3 and 2 at 8/10 of f_96544_. The create button starts at
        // the panel's left edge with no margin and is 110 wide.
        this.closeButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH * 3, this.f_96544_ * 8 / 10, 65, 20, new TranslatableComponent("menus.themoneymod.done"), this::onClosePressed);
        this.tradeButton = new Button(this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH * 2, this.f_96544_ * 8 / 10, 65, 20, new TranslatableComponent("menus.themoneymod.trade"), this::onTradePressed);
        this.createButton = new Button(this.f_96543_ / 2 - WIDTH / 2, this.f_96544_ * 8 / 10, 110, 20, new TranslatableComponent("menus.themoneymod.create_business"), this::onCreatePressed);
        // closeButton is left out here and passed to m_7787_ alone at the end of m_7856_, after
        // the row buttons.
        m_7787_(this.indexPlusButton);
        m_7787_(this.indexMinusButton);
        m_7787_(this.tradeButton);
        m_7787_(this.createButton);

        // All sixteen row buttons are built whatever the table holds. Only the pairs that pass the
        // checks below are passed to m_7787_, but the fields are never null, so m_6305_ and the
        // handlers can reach any of them.
        this.offerButton0 = new Button(this.getListButtonX(1), this.getListButtonY(1), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed0);
        this.withdrawButton0 = new Button(this.getListButtonX(2), this.getListButtonY(1), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed0);
        this.offerButton1 = new Button(this.getListButtonX(1), this.getListButtonY(2), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed1);
        this.withdrawButton1 = new Button(this.getListButtonX(2), this.getListButtonY(2), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed1);
        this.offerButton2 = new Button(this.getListButtonX(1), this.getListButtonY(3), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed2);
        this.withdrawButton2 = new Button(this.getListButtonX(2), this.getListButtonY(3), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed2);
        this.offerButton3 = new Button(this.getListButtonX(1), this.getListButtonY(4), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed3);
        this.withdrawButton3 = new Button(this.getListButtonX(2), this.getListButtonY(4), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed3);
        this.offerButton4 = new Button(this.getListButtonX(1), this.getListButtonY(5), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed4);
        this.withdrawButton4 = new Button(this.getListButtonX(2), this.getListButtonY(5), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed4);
        this.offerButton5 = new Button(this.getListButtonX(1), this.getListButtonY(6), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed5);
        this.withdrawButton5 = new Button(this.getListButtonX(2), this.getListButtonY(6), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed5);
        this.offerButton6 = new Button(this.getListButtonX(1), this.getListButtonY(7), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed6);
        this.withdrawButton6 = new Button(this.getListButtonX(2), this.getListButtonY(7), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed6);
        this.offerButton7 = new Button(this.getListButtonX(1), this.getListButtonY(8), 50, 20, new TranslatableComponent("menus.themoneymod.offer"), this::onOfferPressed7);
        this.withdrawButton7 = new Button(this.getListButtonX(2), this.getListButtonY(8), 50, 20, new TranslatableComponent("menus.themoneymod.withdraw"), this::onWithdrawPressed7);

        // Slot k of page p is row k + p*8 - 8. On page 2, slot 0 is row 8 and slot 7 is row 15. A
        // pair is passed to m_7787_ only when that row's column 0 is not "undefined".
        if (!Objects.equals(this.businesses[this.index * 8 - 8][0], "undefined")) {
            m_7787_(this.offerButton0);
            m_7787_(this.withdrawButton0);
        }
        if (!Objects.equals(this.businesses[1 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton1);
            m_7787_(this.withdrawButton1);
        }
        if (!Objects.equals(this.businesses[2 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton2);
            m_7787_(this.withdrawButton2);
        }
        if (!Objects.equals(this.businesses[3 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton3);
            m_7787_(this.withdrawButton3);
        }
        if (!Objects.equals(this.businesses[4 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton4);
            m_7787_(this.withdrawButton4);
        }
        if (!Objects.equals(this.businesses[5 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton5);
            m_7787_(this.withdrawButton5);
        }
        if (!Objects.equals(this.businesses[6 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton6);
            m_7787_(this.withdrawButton6);
        }
        if (!Objects.equals(this.businesses[7 + (this.index * 8 - 8)][0], "undefined")) {
            m_7787_(this.offerButton7);
            m_7787_(this.withdrawButton7);
        }
        m_7787_(closeButton);
    }

    /**
     * Column 1 is placed 2 column widths plus 30 to the right of the left margin, and column 2 is
     * 0.675 of a width further right. The cast truncates after the double maths. With f_96543_ =
     * 400, col 1 gives 60 + 150 + 30 = 240, and col 2 gives 60 + 200.625 + 30 = 290.625, so 290.
     * The 50-wide buttons therefore touch.
     */
    private int getListButtonX(int col) {
        return (int) (this.f_96543_ / 2 - WIDTH / 2 + MARGIN + (2+ 0.675 * (col - 1)) * COLUMN_WIDTH+30);
    }
    /**
     * Row r is r ROW_HEIGHTs below the panel top plus MARGIN, lifted by 6. With f_96544_ = 300,
     * row 1 gives 50 + 10 + 20 - 6 = 74, which is 6 above the slot-0 text line at 80.
     */
    private int getListButtonY(int row) {
        return this.f_96544_ / 2 - HEIGHT / 2 + MARGIN + ROW_HEIGHT * row - 6;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // These fields take the current arguments before anything is drawn. They are the only
        // writes to them.
        this.lastPoseStack = poseStack;
        this.lastMouseX = mouseX;
        this.lastMouseY = mouseY;
        this.lastPartialTicks = partialTicks;

        m_7333_(poseStack);
        // m_93215_ gets f_96539_ and the horizontal centre, MARGIN above the panel top. The two
        // headers then go at the panel's left edge and at the same x offset used for the price
        // text in the rows.
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT / 2 - MARGIN, 0xFFFFFF);
        m_93236_(poseStack, this.f_96547_, COLUMN_NAMES[0], this.f_96543_ / 2 - WIDTH / 2, this.f_96544_ / 2 - HEIGHT / 2 + MARGIN, 0xFFFFFF);
        m_93236_(poseStack, this.f_96547_, COLUMN_NAMES[1], this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH+30, this.f_96544_ / 2 - HEIGHT / 2 + MARGIN, 0xFFFFFF);
        // stops at the first undefined entry
        for(int i = 0; i < this.businesses.length && i < 8 && !this.businesses[i + (this.index * 8 - 8)][0].equals("undefined"); i++) {
            // Slot i is drawn on list row i+1, using the same ROW_HEIGHT spacing as getListButtonY
            // but without its 6-pixel lift.
            int y = this.f_96544_ / 2 - HEIGHT / 2 + MARGIN + ROW_HEIGHT * (i + 1);
            String[] business = this.businesses[i + (this.index * 8 - 8)];
            String itemName;
            // An id containing "themoneymod:money" shows its third colon part after a section-sign
            // code, so "themoneymod:money:50" becomes "§a50". Any other id becomes a translation
            // key, so "minecraft:diamond" becomes "item.minecraft.diamond".
            try {
                if (business[2].contains("themoneymod:money")) {
                    itemName = "§a" + business[2].split(":")[2];
                } else {
                    itemName = new TranslatableComponent("item." + business[2].split(":")[0] + "." + business[2].split(":")[1]).getString();
                }
            } catch (Exception e) {
                itemName = business[2];
            }
            if (!Objects.equals(this.businesses[i + (this.index * 8 - 8)][0], "undefined")) {
                m_93236_(poseStack, this.f_96547_, business[0], this.f_96543_ / 2 - WIDTH / 2, y, 0xFFFFFF);
                // The second column joins the count, an "x" and the item name, as in "5x Diamond".
                m_93236_(poseStack, this.f_96547_, business[1] + "x " + itemName, this.f_96543_ / 2 - WIDTH / 2 + MARGIN + COLUMN_WIDTH + 30, y, 0xFFFFFF);
            }
        }
        Player player = Minecraft.m_91087_().f_91074_;
        // Slot buttons are drawn here by hand, with the same filled-slot test that decided which
        // pairs went to m_7787_.
        if (!Objects.equals(this.businesses[0 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton0.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton0.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            // f_93623_ on both buttons becomes true only when column 3 equals
            // player.m_142081_().toString(). Since this runs after the buttons are drawn, each
            // frame shows the value set on the frame before. A null column 3 makes requireNonNull
            // throw.
            this.offerButton0.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[0 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton0.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[0 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[1 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton1.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton1.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton1.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[1 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton1.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[1 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[2 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton2.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton2.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton2.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[2 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton2.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[2 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[3 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton3.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton3.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton3.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[3 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton3.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[3 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[4 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton4.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton4.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton4.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[4 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton4.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[4 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[5 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton5.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton5.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton5.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[5 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton5.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[5 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[6 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton6.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton6.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton6.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[6 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton6.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[6 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }
        if (!Objects.equals(this.businesses[7 + (this.index * 8 - 8)][0], "undefined")) {
            this.offerButton7.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.withdrawButton7.m_6305_(poseStack, mouseX, mouseY, partialTicks);
            this.offerButton7.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[7 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
            this.withdrawButton7.f_93623_ = Objects.equals(Objects.requireNonNull(this.businesses[7 + (this.index * 8 - 8)][3]), player.m_142081_().toString());
        }

        // Close, trade and create are drawn every frame, with no condition.
        this.closeButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        this.tradeButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        this.createButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        //next page
        if(this.businesses.length > this.index * 8 && !Objects.equals(this.businesses[(this.index + 1) * 8 - 8][0], "undefined")) {
            this.indexPlusButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        }
        // On page 1 the first test fails and nothing is read. On page 2 it reads businesses[0],
        // the first slot of the page before.
        if(this.index - 1 > 0 && !Objects.equals(this.businesses[(this.index - 1) * 8 - 8][0], "undefined")) {
            this.indexMinusButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        }
        // The superclass call comes last, so whatever it draws goes on top of the list.
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Prints a line to standard output, then opens StockBuyMenu with the slot-0 row, the page
     * number and blockPos. The row is worked out from index at click time.
     */
    private void onBuyPressed0(Button button) {
        System.out.println("Buy button pressed");
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[0 + (this.index * 8 - 8)], this.index, blockPos));

    }
    /**
     * Each handler rebuilds its row index from index when clicked. Since index never changes
     * inside an instance, this is always the row the button was drawn next to.
     */
    private void onWithdrawPressed0(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[0 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed0(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[0 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed1(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[1 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed1(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[1 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed1(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[1 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed2(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[2 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed2(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[2 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed2(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[2 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed3(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[3 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed3(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[3 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed3(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[3 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed4(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[4 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed4(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[4 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed4(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[4 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed5(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[5 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed5(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[5 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed5(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[5 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed6(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[6 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed6(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[6 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed6(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[6 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onBuyPressed7(Button button) {
        Minecraft.m_91087_().m_91152_(new StockBuyMenu(businesses[7 + (this.index * 8 - 8)], this.index, blockPos));

    }
    private void onWithdrawPressed7(Button button) {
        Minecraft.m_91087_().m_91152_(new StockWithdrawMenu(businesses[7 + (this.index * 8 - 8)], this.index, blockPos));
    }
    private void onOfferPressed7(Button button) {
        Minecraft.m_91087_().m_91152_(new StockOfferMenu(businesses[7 + (this.index * 8 - 8)], this.index, blockPos));
    }

    /**
     * Hands on the current page number and blockPos, so the trade screen opens with the same page.
     */
    private void onTradePressed(Button button) {
        Minecraft.m_91087_().m_91152_(new StockExchangeMenu(this.index, this.blockPos));
    }
    /**
     * Takes no arguments, so neither the page number nor blockPos is passed on.
     */
    private void onCreatePressed(Button button) {
        Minecraft.m_91087_().m_91152_(new BuisnessCreationMenu());
    }
    /**
     * Passes null to the same m_91152_ method that the other handlers use to open their screens.
     */
    private void onClosePressed(Button button) {
        f_96541_.m_91152_(null);
    }
    /**
     * Moves only when slot 0 of the next page is filled. On page 1 this reads businesses[8][0].
     * Unlike the draw check in m_6305_, this one does not compare against businesses.length.
     */
    private void onIndexPlusPressed(Button button) {
        if(!Objects.equals(this.businesses[(this.index + 1) * 8 - 8][0], "undefined")) {
            Minecraft.m_91087_().m_91152_(new StockExchangeManageMenu(this.index + 1, this.blockPos));
        }
    }

    /**
     * Moves back one page by building a new instance, in the same way onIndexPlusPressed moves
     * forward.
     */
    private void onIndexMinusPressed(Button button) {
        // This repeats the draw condition in m_6305_, so a click is ignored whenever the button
        // would not be drawn.
        if(this.index - 1 > 0 && !Objects.equals(this.businesses[(this.index - 1) * 8 - 8][0], "undefined")) {
            Minecraft.m_91087_().m_91152_(new StockExchangeManageMenu(this.index - 1, this.blockPos));
        }
    }

    /**
     * Returns true only if the exchange under blockPos exists and its matching "stock;" entry has
     * a count above zero. A missing exchange, or no match, gives false.
     */
    private Boolean hasStockInExchange(String businessName) {
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);
        if(exchange != null) {
            // Element 0 is never examined. Without an earlier match the scan reads up to element
            // 999, so the exchange must hold at least 1000 non-null entries.
            for(int i = 1; i < 1000; i++) {
                // The first entry that starts with "stock;" followed by the name and ';' decides
                // the result. Later entries are not examined.
                if(exchange[i].startsWith("stock;" + businessName + ";")) {
                    // The trailing ';' in the prefix keeps "Bake" from matching "stock;Bakery;3".
                    // For that entry, the split gives "3" in field 2, and 3 > 0 gives true.
                    return Integer.parseInt(exchange[i].split(";")[2]) > 0;
                }
            }
        }
        return false;
    }
    /**
     * This is the same scan as hasStockInExchange, looking for "item;" entries.
     */
    private Boolean hasExchangeItemsInExchange(String businessName) {
        String[] exchange = StockExchangesSaveData.getExchange(this.blockPos);
        if(exchange != null) {
            // As above, the scan starts at element 1 and needs 1000 non-null entries unless a
            // match comes first.
            for(int i = 1; i < 1000; i++) {
                // The first entry starting with "item;" followed by the name and ';' decides, and
                // its field 2 must parse as an int.
                if(exchange[i].startsWith("item;" + businessName + ";")) {
                    // For "item;Bakery;0", field 2 is "0", so the result is false even though an
                    // entry was found.
                    return Integer.parseInt(exchange[i].split(";")[2]) > 0;
                }
            }
        }
        return false;
    }
}
