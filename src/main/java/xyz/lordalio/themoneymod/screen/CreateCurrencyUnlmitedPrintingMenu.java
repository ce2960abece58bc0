/*
 * Shows a form with a business name, an exchange item id and a starting price, plus a button that
 * stays disabled until all three pass their checks, the player holds at least 64 paper and at
 * least four inventory slots are empty. Each field's change handler recomputes the button's
 * enabled flag from the three validity flags and the two inventory scans. Pressing the button
 * records the business through BuisnessesSaveData, takes 64 paper from the player, gives a
 * 256-count share certificate stack tagged with the name and passes null to m_91152_.
 */
package xyz.lordalio.themoneymod.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

import xyz.lordalio.themoneymod.item.ModItems;
import xyz.lordalio.themoneymod.util.BuisnessesSaveData;

public class CreateCurrencyUnlmitedPrintingMenu extends Screen{
        private EditBox nameField;
        private EditBox exchangeItemField;
        private EditBox exchangeRatioField;

        private Button confirmButton;
        private static final Logger LOGGER = LogUtils.getLogger();

        private static final int WIDTH = 200;
        private static final int HEIGHT = 100;
        /**
         * Name starts invalid because its field starts empty; item and ratio start valid to match
         * the defaults "minecraft:diamond" and "1" set on their fields.
         */
        private Boolean nameValid = false;
        private Boolean itemValid = true;
        private Boolean ratioValid = true;
        /**
         * Taken once when the screen object is built; every inventory scan and the owner id use
         * this player.
         */
        private Player player = Minecraft.m_91087_().f_91074_;

    public CreateCurrencyUnlmitedPrintingMenu() {
        super(new TranslatableComponent("menus.themoneymod.business_creation"));
    }

    protected void m_7856_(){
        // Each control's x is half of f_96543_ minus 90 with width 180, so it centers on that
        // half: with f_96543_ of 480 it spans 150 to 330.
        nameField = new EditBox(f_96547_, f_96543_ / 2 - 100 + 10, f_96544_ / 2 - 50 -10 , 180, 20, new TranslatableComponent("menus.themoneymod.business_name"));
        nameField.m_94199_(16); 
        nameField.m_94144_("");
        nameField.m_94151_(this::onNameChanged);
        m_7787_(nameField);


        exchangeItemField = new EditBox(f_96547_, f_96543_ / 2 - 100 + 10, f_96544_ / 2- 50 + 30 , 180, 20, new TranslatableComponent("menus.themoneymod.exchange_item"));
        exchangeItemField.m_94199_(64); 
        exchangeItemField.m_94144_("minecraft:diamond");
        exchangeItemField.m_94151_(this::onExchangeItemChanged);
        m_7787_(exchangeItemField);

        exchangeRatioField = new EditBox(f_96547_, f_96543_ / 2 - 100 + 10, f_96544_ / 2- 50 +70 , 180, 20, new TranslatableComponent("menus.themoneymod.initial_stock_price"));
        exchangeRatioField.m_94199_(64); 
        exchangeRatioField.m_94144_("1");
        exchangeRatioField.m_94151_(this::onExchangeRatioChanged);
        m_7787_(exchangeRatioField);

        confirmButton = new Button(f_96543_ / 2 - 100 +10, f_96544_*5/6, 180, 20, new TranslatableComponent("menus.themoneymod.create_business"), this::onConfirmPressed);
        // Starts disabled; only the change handlers turn it on.
        confirmButton.f_93623_ = false;
        m_7787_(confirmButton);
    }
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        m_7333_(poseStack);
        // Title sits HEIGHT above the vertical middle, and each label below is drawn 12 above its
        // field's y.
        m_93215_(poseStack, f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - HEIGHT, 0xFFFFFF);
        m_93236_(poseStack, f_96547_, "Business Name", f_96543_ / 2 -100 + 10, f_96544_ / 2 -50 -10 -12, 0xFFFFFF);
        nameField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

        m_93236_(poseStack, f_96547_, "Exchange Item", f_96543_ / 2 -100 + 10, f_96544_ / 2 -50 + 30 -12, 0xFFFFFF);
        exchangeItemField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

        m_93236_(poseStack, f_96547_, "Initial Stock Price", f_96543_ / 2 -100 + 10, f_96544_ / 2 -50 + 70 -12, 0xFFFFFF);
        exchangeRatioField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

        m_93236_(poseStack, f_96547_, piecesOfPaper() + "/64 Pieces of Paper", f_96543_ / 2 -100 + 10, f_96544_ / 2 -50 + 110 -12, 0xFFFFFF);
        confirmButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    private void onNameChanged(String name) {
        // The pattern allows only letters, digits, spaces and colons, and needs at least one of
        // them.
        nameValid = (name != null && !name.isEmpty() && name.matches("[A-Za-z0-9 :]+"));
        confirmButton.f_93623_ =  ratioValid && nameValid && itemValid && piecesOfPaper() >= 64 && hasSpaceForShares();
    }

    private void onExchangeItemChanged(String text) {
        if(text.matches("[A-Za-z0-9 :]+")) {
            try {
                // Only reached when the text passes the same pattern, so ids holding underscores
                // or dots are marked invalid before any lookup. A lookup result that prints as
                // air, or any exception, also marks the item invalid.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(text));
                itemValid = (! item.toString().equals("air"));
            } catch (Exception e) {
                itemValid = false;
            }
        }
        else {
            itemValid = false;
        }
        
        System.out.println(itemValid+ " "+ nameValid + " " + piecesOfPaper() +  " "+ hasSpaceForShares());
        
        confirmButton.f_93623_ =  ratioValid && nameValid && itemValid && piecesOfPaper() >= 64 && hasSpaceForShares();
    }

    private void onExchangeRatioChanged(String text) {
        // Digits only: empty text, signs and decimals fail, while leading zeros such as 007 pass.
        ratioValid = text.matches("[0-9]+");
        confirmButton.f_93623_ =  ratioValid && nameValid && itemValid && piecesOfPaper() >= 64 && hasSpaceForShares();
    }

    public void onConfirmPressed(Button button) {
        String name = nameField.m_94155_();
        String exchangeItem = exchangeItemField.m_94155_();
        String exchangeRatio = exchangeRatioField.m_94155_();
        LOGGER.info("Creating buisness " + name);
        // The business is registered before any paper is removed, then saved through a fresh
        // BuisnessesSaveData.
        BuisnessesSaveData.addBuisness(name,exchangeRatio,exchangeItem,player.m_142081_().toString());
        BuisnessesSaveData data = new BuisnessesSaveData();
        data.saveToWorld();

        //subtracts items from player inventory
        int count = 0;
        for(int i = 0; i < player.m_150109_().m_6643_(); i++){
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Takes paper slot by slot until 64 are removed: stacks of 40 then 30 give up all 40,
            // then 24 of the 30.
            if (count < 64 && 
                stack.m_41720_().toString().equals("paper")){
                if(stack.m_41613_() >= 64 - count){
                    stack.m_41774_(64 - count);
                    count = 64;
                }
                else if(stack.m_41720_().toString().equals("paper")){
                    count += stack.m_41613_();
                    stack.m_41774_(stack.m_41613_());
                } 
            }

        }
        // The count of 256 is why hasSpaceForShares asks for 256 of free capacity; the name tag
        // ties the certificates to the business.
        ItemStack shareCertificate = new ItemStack(ModItems.SHARE_CERTIFICATE.get(), 256);
        shareCertificate.m_41784_().m_128359_("businessName", name);
        player.m_150109_().m_36054_(shareCertificate);
        f_96541_.m_91152_(null);
    }

    private int piecesOfPaper(){
        int count = 0;
        // Sums the sizes of every non-empty stack whose item prints as paper; the render line
        // shows this total against 64.
        for(int i = 0; i < player.m_150109_().m_6643_(); i++){
            ItemStack stack = player.m_150109_().m_8020_(i);
            if(!stack.m_41619_() && stack.m_41720_().toString().equals("paper")){
                count += stack.m_41613_();
            }
        }


        return count;
    }
    private Boolean hasSpaceForShares(){
        int count = 0;
        // Each empty slot counts as 64, so at least four empty slots are needed: three give 192
        // and return false.
        for(int i = 0; i < player.m_150109_().f_35974_.size(); i++){
            ItemStack stack = player.m_150109_().m_8020_(i);
            if(stack.m_41619_()){
                count += 64;
            }
        }

        return count >=256;
    }
}
