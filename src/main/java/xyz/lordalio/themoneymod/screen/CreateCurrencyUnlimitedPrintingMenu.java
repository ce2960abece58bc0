/*
 * Shows a form where the player names a new unlimited-printing currency and picks how much money
 * to print, showing paper owned against paper needed at one paper per four units, rounded up. Both
 * field handlers write the shared flags and recompute whether confirmButton.f_93623_ is on: a
 * valid name, a valid amount, enough paper and enough empty slots. On confirm, the paper is
 * removed and one money ItemStack tagged with the name and type is given to the player. Then the
 * currency is stored through CurrenciesSaveData and m_91152_(null) is called on f_96541_.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.item.ModItems;
import xyz.lordalio.themoneymod.util.CurrenciesSaveData;

public class CreateCurrencyUnlimitedPrintingMenu extends Screen {

    private EditBox nameField;
    private EditBox initialAmountField;
    private Button confirmButton;

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    /**
     * nameValid starts false, so the button stays off until a name is typed; amountValid and
     * initialAmount start out matching the "512" put into the amount field.
     */
    private Boolean nameValid = false;
    private Boolean amountValid = true;
    private int initialAmount = 512;
    /**
     * The player is read once, when the screen object is built, and every inventory check and
     * change below uses that reference.
     */
    private Player player = Minecraft.m_91087_().f_91074_;

    public CreateCurrencyUnlimitedPrintingMenu() {
        super(new TranslatableComponent("menus.themoneymod.create_currency"));
    }

    protected void m_7856_() {
        nameField = new EditBox(this.f_96547_,
                this.f_96543_ / 2 - (WIDTH / 2) + 10,
                this.f_96544_ / 2 - (HEIGHT / 2) - 10,
                180,
                20,
                new TranslatableComponent("menus.themoneymod.currency_name"));
        nameField.m_94199_(16);
        nameField.m_94144_("");
        nameField.m_94151_(this::onNameChanged);
        this.m_7787_(nameField);

        initialAmountField = new EditBox(this.f_96547_,
                this.f_96543_ / 2 - (WIDTH / 2) + 10,
                this.f_96544_ / 2 - (HEIGHT / 2) + 30,
                180,
                20,
                new TranslatableComponent("menus.themoneymod.initial_amount_to_print"));
        initialAmountField.m_94199_(64);
        initialAmountField.m_94144_("512");
        initialAmountField.m_94151_(this::onInitialAmountChanged);
        this.m_7787_(initialAmountField);

        confirmButton = new Button(this.f_96543_ / 2 - (WIDTH / 2) + 10,
                this.f_96544_ * 5 / 6,
                180,
                20,
                new TranslatableComponent("menus.themoneymod.create_business"),
                this::onConfirmPressed);
        // Only the two change handlers ever switch this back on.
        confirmButton.f_93623_ = false;
        this.m_7787_(confirmButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(poseStack);
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT, 0xFFFFFF);
        m_93236_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.currency_name").getString(), this.f_96543_ / 2 - (WIDTH / 2) + 10, this.f_96544_ / 2 - (HEIGHT / 2) - 10 - 12, 0xFFFFFF);
        nameField.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        m_93236_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.initial_amount_to_print").getString(), this.f_96543_ / 2 - (WIDTH / 2) + 10, this.f_96544_ / 2 - (HEIGHT / 2) + 30 - 12, 0xFFFFFF);
        initialAmountField.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        // Shows paper owned over paper needed; for initialAmount 10 the need is ceil(2.5) = 3, so
        // 5 sheets reads "5/3".
        m_93236_(poseStack, this.f_96547_, piecesOfPaper() + "/" + (int) Math.ceil(initialAmount / 4.0)  + " " + new TranslatableComponent("menus.themoneymod.pieces_of_paper").getString(), this.f_96543_ / 2 - (WIDTH / 2) + 10, this.f_96544_ / 2 - (HEIGHT / 2) + 110 - 12, 0xFFFFFF);
        confirmButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    private void onNameChanged(String name) {
        // Accepts letters, digits, spaces and colons only; an empty name, or one with any other
        // character such as '-', is invalid.
        nameValid = name != null && !name.isEmpty() && name.matches("[A-Za-z0-9 :]+");
        // The amount-side checks are rerun here too, because the inventory may have changed since
        // the amount was last edited.
        confirmButton.f_93623_ = amountValid && nameValid && piecesOfPaper() >= (int) Math.ceil(initialAmount / 4.0) && hasSpaceForMoney();
    }

    private void onInitialAmountChanged(String value) {
        // The regex rejects empty text and signs; a digit run beyond int range such as
        // "99999999999" passes it, but parseInt then throws and clears amountValid.
        amountValid = value.matches("[0-9]+");

        try {
            this.initialAmount = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // initialAmount keeps its last parsed value in this case, so the paper counter keeps
            // showing the old need.
            amountValid = false;
        }
        confirmButton.f_93623_ = amountValid && nameValid && piecesOfPaper() >= (int) Math.ceil(initialAmount / 4.0) && hasSpaceForMoney()  ;
    }

    public void onConfirmPressed(Button button) {
        String name = nameField.m_94155_();
        // The field text is parsed again instead of reading initialAmount; this only works while
        // the button can be on solely for text that parsed.
        int amount = Integer.parseInt(initialAmountField.m_94155_());
        int count = 0;
        // Paper is taken front to back. For amount 10 the need is 3: with stacks of 2 and then 5,
        // the first is emptied (count 2) and the second shrinks by 1 (count 3).
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (count < Math.ceil(amount / 4.0)) {
                if (stack.m_41720_().toString().equals("paper")) {
                    if (stack.m_41613_() >= Math.ceil(amount / 4.0) - count) {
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

        // The whole amount goes into one stack, handed to m_36054_ after the paper is gone.
        ItemStack money = new ItemStack(ModItems.MONEY.get(), amount);
        money.m_41784_().m_128359_("currencyName", name);
        money.m_41784_().m_128359_("currencyType", "unlimited_printing");
        player.m_150109_().m_36054_(money);

        // Load, the static addCurrency, then save must run in this order. The recorded size is
        // initialAmount, which equals the parsed field text once the handler has run.
        CurrenciesSaveData data = new CurrenciesSaveData();
        data.loadFromWorld();
        CurrenciesSaveData.addCurrency(name, "unlimited_printing", player.m_142081_().toString(), initialAmount);
        data.saveToWorld();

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
        // Only the slots of the f_35974_ list are scanned here, not the full m_6643_ range used
        // for paper.
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) {
                count += 64;
            }
        }
        // Each empty slot counts as room for 64, so 3 empty slots give 192, which is too little
        // for 512.
        return count >= initialAmount;
    }
}
