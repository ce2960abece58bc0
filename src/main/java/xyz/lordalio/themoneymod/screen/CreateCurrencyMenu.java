/*
 * Presents three currency types side by side, each with a heading, grey description lines and a
 * select button that swaps in the matching creation screen, plus a back button that reopens
 * CurrencyPrinterMenu. m_7856_ must run before m_6305_: it sets H_PADDING and builds the buttons
 * that m_6305_ positions text around and draws. The index given to the constructor is never used
 * for layout and serves only to rebuild the printer screen on back.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

import org.slf4j.Logger;

public class CreateCurrencyMenu extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;

    /**
     * Static and non-final, so one value is shared by every instance; it holds 60 until m_7856_
     * overwrites it with a quarter of f_96543_, and m_6305_ reads it for the left and right column
     * positions.
     */
    private static int H_PADDING = 60;

    private Button noPrintingButton;
    private Button limitedPrintingButton;
    private Button unlimitedPrintingButton;
    private Button closeButton;

    /**
     * Kept only so onClosePressed can reopen CurrencyPrinterMenu with the same value.
     */
    private int index;
    public CreateCurrencyMenu(int index) {
        super(new TranslatableComponent("menus.themoneymod.create_currency"));
        this.index = index;
    }

    @Override
    protected void m_7856_() {

        // Recomputed before any button is placed so the columns follow f_96543_. For example, with
        // f_96543_ = 480 this gives 120, so the left button sits at x = 90 and the right one at
        // 480 - 120 - 30 = 330, each 60 wide and centred on its column.
        H_PADDING = this.f_96543_ / 4;

        // Initialize the buttons
        noPrintingButton = new Button(H_PADDING - 30, f_96544_ * 4 / 8 + 25, 60, 20, new TranslatableComponent("menus.themoneymod.select"), this::onNoPrintingButtonClicked);
        m_142416_(noPrintingButton);

        limitedPrintingButton = new Button(f_96543_ / 2 - 30, f_96544_ * 4 / 8 + 25, 60, 20, new TranslatableComponent("menus.themoneymod.select"), this::onLimitedPrintingButtonClicked);
        m_142416_(limitedPrintingButton);

        // The width is derived from f_96544_, not f_96543_, and x subtracts half of it to centre
        // the button. With f_96544_ = 240 the width is 170 and x is f_96543_ / 2 - 85.
        closeButton = new Button(f_96543_ / 2 - (f_96544_ * 5 / 8 + 20) / 2, f_96544_ * 8 / 10, (f_96544_ * 5 / 8) + 20, 20, new TranslatableComponent("menus.themoneymod.back"), this::onClosePressed);
        m_142416_(closeButton);

        unlimitedPrintingButton = new Button(f_96543_ - H_PADDING - 30, f_96544_ * 4 / 8 + 25, 60, 20, new TranslatableComponent("menus.themoneymod.select"), this::onUnlimitedPrintingButtonClicked);
        m_142416_(unlimitedPrintingButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        m_7333_(poseStack);

        // The headings are centred on the same three x positions as the buttons, whose x is offset
        // by 30 from each column centre (half their width of 60), so each heading lines up with
        // the button below it.
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.noprinting"), H_PADDING, f_96544_ * 2 / 8, 0xFFFFFF);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.limitedprinting"), f_96543_ / 2, f_96544_ * 2 / 8, 0xFFFFFF);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.unlimitedprinting"), f_96543_ - H_PADDING, f_96544_ * 2 / 8, 0xFFFFFF);

        // Description lines stack 10 apart starting at 3/8 of f_96544_. The no printing and
        // limited printing columns use five keys each, while the unlimited printing column uses
        // only four.
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.noprinting1"), H_PADDING, f_96544_ * 3 / 8, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.noprinting2"), H_PADDING, (f_96544_ * 3 / 8) + 10, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.noprinting3"), H_PADDING, (f_96544_ * 3 / 8) + 20, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.noprinting4"), H_PADDING, (f_96544_ * 3 / 8) + 30, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.noprinting5"), H_PADDING, (f_96544_ * 3 / 8) + 40, 0x808080);

        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.limitedprinting1"), f_96543_ / 2, f_96544_ * 3 / 8, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.limitedprinting2"), f_96543_ / 2, (f_96544_ * 3 / 8) + 10, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.limitedprinting3"), f_96543_ / 2, (f_96544_ * 3 / 8) + 20, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.limitedprinting4"), f_96543_ / 2, (f_96544_ * 3 / 8) + 30, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.limitedprinting5"), f_96543_ / 2, (f_96544_ * 3 / 8) + 40, 0x808080);

        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.unlimitedprinting1"), f_96543_ - H_PADDING, f_96544_ * 3 / 8, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.unlimitedprinting2"), f_96543_ - H_PADDING, (f_96544_ * 3 / 8) + 10, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.unlimitedprinting3"), f_96543_ - H_PADDING, (f_96544_ * 3 / 8) + 20, 0x808080);
        m_93215_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.unlimitedprinting4"), f_96543_ - H_PADDING, (f_96544_ * 3 / 8) + 30, 0x808080);

        noPrintingButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        limitedPrintingButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        unlimitedPrintingButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        closeButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);

        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Each select handler builds a fresh screen and passes it to f_96541_.m_91152_. None of the
     * three creation screens receives index.
     */
    private void onNoPrintingButtonClicked(Button button) {
        this.f_96541_.m_91152_(new CreateCurrencyNoPrintingMenu());
    }

    private void onLimitedPrintingButtonClicked(Button button) {
        this.f_96541_.m_91152_(new CreateCurrencyLimitedPrintingMenu());
    }

    private void onUnlimitedPrintingButtonClicked(Button button) {
        this.f_96541_.m_91152_(new CreateCurrencyUnlimitedPrintingMenu());
    }

    /**
     * Goes back by building a new CurrencyPrinterMenu from the stored index rather than reusing an
     * earlier screen object.
     */
    private void onClosePressed(Button button) {
        this.f_96541_.m_91152_(new CurrencyPrinterMenu(index));
    }
}
