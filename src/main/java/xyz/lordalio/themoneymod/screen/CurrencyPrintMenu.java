/*
 * Shows a form for printing more of an existing currency, whose data arrives as a string array:
 * name at 0, type at 1, current size at 3 and initial size at 4. A "limited_printing" currency may
 * reach at most three times its initial size, while an "unlimited_printing" one has no cap.
 * Rendering recomputes the remaining cap for the label, and the amount handler turns the button on
 * only for a parsable amount with enough paper, empty slots and room under the cap. On confirm,
 * the money is given, paper is taken and the new total is stored through CurrenciesSaveData.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.item.ModItems;
import xyz.lordalio.themoneymod.util.CurrenciesSaveData;

public class CurrencyPrintMenu extends Screen {

    private EditBox nameField;
    private EditBox printingAmountField;
    private Button confirmButton;

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    private Boolean nameValid = false;
    private Boolean amountValid = true;
    private int printingAmount = 512;
    private Player player = Minecraft.m_91087_().f_91074_;
    private String[] currency;
    private int index;
    private String blockPos;
    /**
     * -1 until the first render computes the remaining cap; the amount handler does not read it.
     */
    private int max = -1;

    public CurrencyPrintMenu(String[] currency, int index, String blockPos) {
        // The title is the translated prefix with the currency name, currency[0], added directly
        // after it.
        super(new TextComponent(new TranslatableComponent("menus.themoneymod.print_more").getString() + currency[0]));
        this.currency = currency;
        this.index = index;
        this.blockPos = blockPos;

    }

    protected void m_7856_() {
        printingAmountField = new EditBox(this.f_96547_,
                this.f_96543_ / 2 - (WIDTH / 2) + 10,
                this.f_96544_ / 2 - (HEIGHT / 2) + 30,
                180,
                20,
                new TranslatableComponent("menus.themoneymod.initial_amount_to_print"));
        printingAmountField.m_94199_(64);
        // printingAmount starts at 512 to match this text, but the button stays off until the
        // amount is edited.
        printingAmountField.m_94144_("512");
        printingAmountField.m_94151_(this::onPrintingAmountChanged);
        this.m_7787_(printingAmountField);

        confirmButton = new Button(this.f_96543_ / 2 - (WIDTH / 2) + 10,
                this.f_96544_ * 5 / 6,
                180,
                20,
                new TranslatableComponent("menus.themoneymod.create_business"),
                this::onConfirmPressed);
        confirmButton.f_93623_ = false;
        this.m_7787_(confirmButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(poseStack);
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT, 0xFFFFFF);
        try {
            // Remaining cap is initial × 3 − current: initial 100 and current 250 give 50. If
            // either entry is not a number, max keeps its last value.
            max = (Integer.parseInt(currency[4]) * 3) - Integer.parseInt(currency[3]);
        } catch (NumberFormatException e) {

        }
        String type = currency[1];
        // The label clamps a negative max to 0 for display, and the branch below also stores 0 for
        // limited currencies; unlimited ones drop the "(Max …)" part.
        String title = new TranslatableComponent("menus.themoneymod.amount_to_print").getString() + " (Max " + Math.max(max, 0) + ")";
        if (Objects.equals(type, "limited_printing") && max < 0) {
            max = 0;
        } else if (Objects.equals(type, "unlimited_printing")) {
            title = new TranslatableComponent("menus.themoneymod.amount_to_print").getString();
        }
        m_93236_(poseStack, this.f_96547_, title, this.f_96543_ / 2 - (WIDTH / 2) + 10, this.f_96544_ / 2 - (HEIGHT / 2) + 30 - 12, 0xFFFFFF);
        printingAmountField.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        m_93236_(poseStack, this.f_96547_, piecesOfPaper() + "/" + (int) Math.ceil(printingAmount / 4.0) + " " + new TranslatableComponent("menus.themoneymod.pieces_of_paper").getString(), this.f_96543_ / 2 - (WIDTH / 2) + 10, this.f_96544_ / 2 - (HEIGHT / 2) + 110 - 12, 0xFFFFFF);
        confirmButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Removes ceil(amount / 4) paper, emptying "paper" stacks front to back; amount 6 needs 2, so
     * stacks of 1 and 4 become 0 and 3.
     */
    private void takePaper(int amount) {

        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (count < Math.ceil(amount / 4.0)) {
                if (stack.m_41720_().toString().equals("paper")) {
                    if (stack.m_41613_() >= (int) Math.ceil(amount / 4.0) - count) {
                        stack.m_41774_((int) Math.ceil(amount / 4.0) - count);
                        count = (int) Math.ceil(amount / 4.0);
                    } else {
                        if (stack.m_41720_().toString().equals("paper")) {
                            count += stack.m_41613_();
                            stack.m_41774_(stack.m_41613_());
                        }
                    }
                }
            }
        }
    }

    private void onPrintingAmountChanged(String value) {
        // Both sizes are parsed on every edit; if either entry is not a number, the handler throws
        // before the button state is touched.
        int initialSize = Integer.parseInt(currency[4]);
        int currentSize = Integer.parseInt(currency[3]);

        amountValid = value.matches("[0-9]+");
        try {
            this.printingAmount = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            amountValid = false;
        }
        // Thanks to short-circuiting, parseInt(value) runs only once amountValid is true and the
        // type is limited. With initial 100 and current 250, "50" gives 300 and enables, while
        // "60" gives 310 and disables.
        confirmButton.f_93623_ = amountValid && piecesOfPaper() >= (int) Math.ceil(printingAmount / 4.0) && hasSpaceForMoney() && (Objects.equals(currency[1], "unlimited_printing") || Integer.parseInt(value) + currentSize <= initialSize * 3);
    }

    public void onConfirmPressed(Button button) {
        // The amount is parsed again from the field rather than taken from printingAmount.
        int amount = Integer.parseInt(printingAmountField.m_94155_());
        String name = currency[0];
        String type = currency[1];
        int initialSize = Integer.parseInt(currency[4]);
        int currentSize = Integer.parseInt(currency[3]);
        System.out.println("12678 type: " + type + " amount: " + amount + " currentSize: " + currentSize + " initialSize: " + initialSize);
        Boolean canPrint = true;
        // Both limited branches act the same; together they allow any total up to initial × 3. The
        // money is added before takePaper removes the paper.
        if (Objects.equals(type, "limited_printing") && amount + currentSize == initialSize * 3) {
            ItemStack money = new ItemStack(ModItems.MONEY.get(), amount);
            money.m_41784_().m_128359_("currencyName", name);
            money.m_41784_().m_128359_("currencyType", "limited_printing");
            player.m_150109_().m_36054_(money);
            takePaper(amount);
        } else if (Objects.equals(type, "limited_printing") && amount + currentSize < initialSize * 3) {
            ItemStack money = new ItemStack(ModItems.MONEY.get(), amount);
            money.m_41784_().m_128359_("currencyName", name);
            money.m_41784_().m_128359_("currencyType", "limited_printing");
            player.m_150109_().m_36054_(money);
            takePaper(amount);
        } else if (Objects.equals(type, "unlimited_printing")) {
            ItemStack money = new ItemStack(ModItems.MONEY.get(), amount);
            money.m_41784_().m_128359_("currencyName", name);
            money.m_41784_().m_128359_("currencyType", "unlimited_printing");
            player.m_150109_().m_36054_(money);
            takePaper(amount);
        } else {
            canPrint = false;
        }
        // Load, the static printMoreCurrency, then save run only when something was printed.
        if (canPrint) {
            CurrenciesSaveData data = new CurrenciesSaveData();
            data.loadFromWorld();
            CurrenciesSaveData.printMoreCurrency(name, amount);
            data.saveToWorld();
        }
        // This call runs whether or not anything was printed.
        this.f_96541_.m_91152_(null);
    }

    //return amount of paper in player inventory
    private int piecesOfPaper() {
        // Adds up the counts of every non-empty slot, among the m_6643_ slots, whose item's string
        // is "paper".
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                if (stack.m_41720_().toString().equals("paper")) {
                    count += stack.m_41613_();
                }
            }
        }
        return count;
    }

    private Boolean hasSpaceForMoney() {
        int count = 0;
        // Only the f_35974_ list is scanned, and each empty slot counts as room for 64.
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) {
                count += 64;
            }
        }
        // Compared against printingAmount, the last amount that parsed, so 4 empty slots (256)
        // block a 512 print.
        return count >= printingAmount;
    }
}
