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

public class CreateCurrencyLimitedPrintingMenu extends Screen {

    private EditBox nameField;
    private EditBox initialAmountField;
    private Button confirmButton;

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;

    private Boolean nameValid = false;
    private Boolean amountValid = true;
    private int initialAmount = 512;

    private Player player;

    public CreateCurrencyLimitedPrintingMenu() {
        super(new TranslatableComponent("menus.themoneymod.create_currency"));
        player = Minecraft.m_91087_().f_91074_;
    }

    @Override
    protected void m_7856_() {
        // Initialize edit boxes for user input
        nameField = new EditBox(f_96547_, f_96543_ / 2 - 100 + 10, f_96544_ / 2 - 50 - 10, 180, 20, new TranslatableComponent("menus.themoneymod.currency_name"));
        nameField.m_94199_(16); // Set maximum length for currency name
        nameField.m_94144_(""); // Set initial value

        nameField.m_94151_(this::onNameChanged); // Listener for changes in the currency name field

        m_7787_(nameField); // Add the currency name edit box to the screen

        initialAmountField = new EditBox(f_96547_, f_96543_ / 2 - 100 + 10, f_96544_ / 2 - 50 + 30, 180, 20, new TranslatableComponent("menus.themoneymod.initial_amount_to_print"));
        initialAmountField.m_94199_(64); // Set maximum length for the initial amount to print
        initialAmountField.m_94144_("512"); // Set initial value

        initialAmountField.m_94151_(this::onInitialAmountChanged); // Listener for changes in the initial amount to print field

        m_7787_(initialAmountField); // Add the initial amount to print edit box to the screen

        // Initialize the confirm button
        confirmButton = new Button(f_96543_ / 2 - 100 + 10, f_96544_ * 5 / 6, 180, 20, new TranslatableComponent("menus.themoneymod.create_business"), this::onConfirmPressed);
        confirmButton.f_93623_ = false; // Initially disable the confirm button
        m_7787_(confirmButton); // Add the confirm button to the screen
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        m_7333_(poseStack); // Render the background of the screen
        m_93215_(poseStack, f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - HEIGHT, 0xFFFFFF); // Render the title of the screen
        m_93236_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.currency_name").getString(), f_96543_ / 2 - 100 + 10, f_96544_ / 2 - 50 - 10 - 12, 0xFFFFFF); // Render the description for the currency name field
        nameField.m_6305_(poseStack, mouseX, mouseY, partialTicks); // Render the currency name edit box
        m_93236_(poseStack, f_96547_, new TranslatableComponent("menus.themoneymod.initial_amount_to_print").getString(), f_96543_ / 2 - 100 + 10, f_96544_ / 2 - 50 + 30 - 12, 0xFFFFFF); // Render the description for the initial amount to print field
        initialAmountField.m_6305_(poseStack, mouseX, mouseY, partialTicks); // Render the initial amount to print edit box
        m_93236_(poseStack, f_96547_,
                piecesOfPaper() + "/" + (int) Math.ceil(initialAmount / 4.0) + " " + new TranslatableComponent("menus.themoneymod.pieces_of_paper").getString(), f_96543_ / 2 - 100 + 10, f_96544_ / 2 - 50 + 110 - 12, 0xFFFFFF); // Display the number of pieces of paper
        confirmButton.m_6305_(poseStack, mouseX, mouseY, partialTicks); // Render the confirm button
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks); // Call the superclass's render method
    }

    private void onNameChanged(String name) {
        // Validate the currency name and update the confirm button
        nameValid = name != null && !name.isEmpty() && name.matches("[A-Za-z0-9 :]+");
        confirmButton.f_93623_ = amountValid && nameValid && piecesOfPaper() >= (int) Math.ceil(initialAmount / 4.0) && hasSpaceForMoney();
    }

    private void onInitialAmountChanged(String value) {
        amountValid = value.matches("[0-9]+");

        try {
            initialAmount = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            amountValid = false;
        }
        confirmButton.f_93623_ = amountValid && nameValid && piecesOfPaper() >= (int) Math.ceil(initialAmount / 4.0) && hasSpaceForMoney();
    }

    public void onConfirmPressed(Button button) {
        // Get the currency name and initial amount from the fields
        String name = nameField.m_94155_();
        int amount = Integer.parseInt(initialAmountField.m_94155_());
        int count = 0;

        // Consume one piece of paper per four units of money
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (count < (int) Math.ceil(amount / 4.0)) {
                if (stack.m_41720_().toString().equals("paper")) {
                    if (stack.m_41613_() >= (int) Math.ceil(amount / 4.0) - count) {
                        stack.m_41774_((int) Math.ceil(amount / 4.0) - count);
                        count = (int) Math.ceil(amount / 4.0);
                    }
                    else if(stack.m_41720_().toString().equals("paper")){
                        count += stack.m_41613_();
                        stack.m_41774_(stack.m_41613_());
                    }
                }
            }
        }

        // Add money to player
        ItemStack stack = new ItemStack(ModItems.MONEY.get(), amount);
        stack.m_41784_().m_128359_("currencyName", name);
        stack.m_41784_().m_128359_("currencyType", "limited_printing");
        player.m_150109_().m_36054_(stack);

        // Add currency
        CurrenciesSaveData currenciesSaveData = new CurrenciesSaveData();
        currenciesSaveData.loadFromWorld();
        CurrenciesSaveData.addCurrency(name, "limited_printing",player.m_142081_().toString(), initialAmount);
        currenciesSaveData.saveToWorld();



        // Close the current screen
        this.f_96541_.m_91152_(null);
    }

    private int piecesOfPaper() {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_().toString().equals("paper")) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private Boolean hasSpaceForMoney() {
        int count = 0;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) {
                count += 64;
            }
        }
        return count >= initialAmount;
    }
}
