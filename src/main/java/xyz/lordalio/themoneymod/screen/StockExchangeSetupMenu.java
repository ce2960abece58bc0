/*
 * Builds a setup screen for a stock exchange block entity, with two text boxes (a business name
 * and an item id) and a create button. Each edit in either box revalidates that box and sets the
 * button's f_93623_ flag to true only when both inputs are valid. Pressing the button writes the
 * setup flag, the name and the item text straight into the block entity's fields, then replaces
 * this screen with a StockExchangeMenu for that block's position string.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.block.entity.custom.StockExchangeBlockEntity;

public class StockExchangeSetupMenu extends Screen {
    private EditBox nameField;
    private EditBox exchangeItemField;
    private Button confirmButton;

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    /**
     * The two flags start out different because the item box is pre-filled with a valid id while
     * the name box starts empty; each change handler updates only its own flag and then combines
     * both.
     */
    private Boolean nameValid = false;
    private Boolean itemValid = true;
    private StockExchangeBlockEntity stockExchangeBlockEntity;

    public StockExchangeSetupMenu(StockExchangeBlockEntity stockExchangeBlockEntity) {
        super(new TextComponent("Setup Stock Exchange"));
        this.stockExchangeBlockEntity = stockExchangeBlockEntity;
    }

    @Override
    protected void m_7856_() {
        // Widgets sit 10 pixels inside a 200-wide panel centred on the screen (half width minus
        // 100 plus 10), so on a 400-wide screen the name box starts at x = 110 and is 180 wide.
        this.nameField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 - 10, WIDTH - 20, 20, new TextComponent("Business Name"));
        this.nameField.m_94199_(32);
        this.nameField.m_94144_("");
        // The responder is attached after the initial empty value is set, so that value does not
        // trigger onNameChanged; both handlers also write confirmButton, which is only built later
        // in this method.
        this.nameField.m_94151_(this::onNameChanged);
        this.m_7787_(this.nameField);

        this.exchangeItemField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 + 30, WIDTH - 20, 20, new TextComponent("Exchange Item"));
        this.exchangeItemField.m_94199_(64);
        // The default id is set before the responder is attached, so itemValid keeps its initial
        // true instead of being checked here.
        this.exchangeItemField.m_94144_("minecraft:diamond");
        this.exchangeItemField.m_94151_(this::onExchangeItemChanged);
        this.m_7787_(this.exchangeItemField);

        this.confirmButton = new Button(this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 + 50 - 30, WIDTH - 20, 20, new TextComponent("Create"), this::onConfirmPressed);
        // The button starts with this flag off because the name box is empty and nameValid is
        // false.
        this.confirmButton.f_93623_ = false;
        this.m_7787_(this.confirmButton);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        // The title is centred horizontally and drawn HEIGHT (100) pixels above the screen's
        // vertical centre; the label below sits 12 pixels above the name box.
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT, 0xFFFFFF);
        m_93236_(poseStack, this.f_96547_, "Exchange Name", this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 - 10 - 12, 0xFFFFFF);
        this.nameField.m_6305_(poseStack, mouseX, mouseY, partialTick);
        this.exchangeItemField.m_6305_(poseStack, mouseX, mouseY, partialTick);
        this.confirmButton.m_6305_(poseStack, mouseX, mouseY, partialTick);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    private void onNameChanged(String name) {
        // Only letters, digits and spaces are accepted, and an empty string fails: "Gold Co 1"
        // passes while "Gold-Co" or "" leaves the button off.
        this.nameValid = name != null && !name.isEmpty() && name.matches("[A-Za-z0-9 ]+");
        this.confirmButton.f_93623_ = this.nameValid && this.itemValid;
    }

    private void onExchangeItemChanged(String text) {
        try {
            // Text that ResourceLocation rejects, such as an id with upper-case letters, throws
            // and is caught below, which marks the item invalid.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(text));

            // An id that parses but names no registered item is treated as invalid when the lookup
            // yields an item whose string form is "air".
            this.itemValid = !item.toString().equals("air");
        } catch (Exception e) {
            this.itemValid = false;
        }
        this.confirmButton.f_93623_ = this.nameValid && this.itemValid;
    }

    public void onConfirmPressed(Button button) {
        String name = this.nameField.m_94155_();

        // The block entity's fields are assigned directly, and the item text is stored as typed
        // rather than as the looked-up Item.
        this.stockExchangeBlockEntity.setup = true;
        this.stockExchangeBlockEntity.exchangeName = name;
        this.stockExchangeBlockEntity.exchangeItem = this.exchangeItemField.m_94155_();

        // The position is passed on as the string form of the block entity's position.
        this.f_96541_.m_91152_(new StockExchangeMenu(1, this.stockExchangeBlockEntity.m_58899_().toString()));
    }
}
