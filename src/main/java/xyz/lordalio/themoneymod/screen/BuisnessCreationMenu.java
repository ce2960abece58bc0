/*
 * Screen where the player founds a business. Four edit boxes collect a name, an exchange item id,
 * an exchange currency and an initial price, and the confirm button starts disabled. Each box's
 * responder updates its own validity flag, then recomputes whether the button is enabled from all
 * the flags, from live inventory checks (at least 64 paper and four empty slots) and from name
 * lookups in BuisnessesSaveData and CurrenciesSaveData. Pressing confirm records and saves the
 * business, takes 64 paper from the inventory and adds a 256-item share certificate stack tagged
 * with the business name.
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
import xyz.lordalio.themoneymod.util.CurrenciesSaveData;

public class BuisnessCreationMenu extends Screen {

    private EditBox nameField;
    private EditBox exchangeItemField;
    private EditBox exchangeCurrencyField;
    private EditBox exchangeRatioField;
    private Button confirmButton;
    private static final Logger LOGGER = LogUtils.getLogger();
  
    private static final int WIDTH = 200;
    private static final int HEIGHT = 100;
    /**
     * The name flag starts false because the box starts empty. The item and ratio flags start true
     * to match the prefilled values; the ratio responder is attached only after "1" is set, so it
     * never runs during m_7856_.
     */
    private Boolean nameValid = false;
    private Boolean itemValid = true;
    private Boolean ratioValid = true;
    /**
     * Captured once, when the screen object is constructed, and then used by every inventory scan
     * and by onConfirmPressed.
     */
    private Player player = Minecraft.m_91087_().f_91074_;

    public BuisnessCreationMenu() {
      super(new TranslatableComponent("menus.themoneymod.business_creation"));
    }
  
    protected void m_7856_() {
      // Each widget sits at f_96543_ / 2 - 100 + 10 and is WIDTH - 20 wide; with f_96543_ = 400
      // that spans x 110 to 290, centred on 200. The name row is 75 above the vertical middle, and
      // the other rows sit 15, 55 and 95 below it.
      this.nameField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 - 25, WIDTH - 20, 20, new TranslatableComponent("menus.themoneymod.business_name"));
      this.nameField.m_94199_(16);
      this.nameField.m_94144_("");
      // The responder is attached after the empty value is set, so onNameChanged first runs when
      // the player types.
      this.nameField.m_94151_(this::onNameChanged);
      this.m_7787_(this.nameField);

      this.exchangeItemField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 + 15, WIDTH - 20, 20, new TranslatableComponent("menus.themoneymod.exchange_item"));
      this.exchangeItemField.m_94199_(64);
      // Unlike the other boxes, this responder is attached before the default value is set, so
      // onExchangeItemChanged runs inside m_7856_ while confirmButton is still null.
      this.exchangeItemField.m_94151_(this::onExchangeItemChanged);

      // With at least one stored currency, the item defaults to money and a currency box is
      // created, prefilled with element [0][0] of getCurrencies(). Otherwise the item defaults to
      // diamond and no currency box is created.
      if(CurrenciesSaveData.getCurrencies().length > 0) {
        this.exchangeItemField.m_94144_("themoneymod:money");

        this.exchangeCurrencyField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 + 55, WIDTH - 20, 20, new TranslatableComponent("menus.themoneymod.exchange_currency"));
        this.exchangeCurrencyField.m_94199_(64);
        this.exchangeCurrencyField.m_94144_(CurrenciesSaveData.getCurrencies()[0][0]);
        this.exchangeCurrencyField.m_94151_(this::onExchangeCurrencyChanged);
      }
      else {
        this.exchangeItemField.m_94144_("minecraft:diamond");
      }

      this.m_7787_(this.exchangeItemField);
      this.m_7787_(this.exchangeCurrencyField);

      this.exchangeRatioField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100 + 10, this.f_96544_ / 2 - 50 + 95, WIDTH - 20, 20, new TranslatableComponent("menus.themoneymod.initial_stock_price"));
      this.exchangeRatioField.m_94199_(64);
      this.exchangeRatioField.m_94144_("1");
      this.exchangeRatioField.m_94151_(this::onExchangeRatioChanged);
      this.m_7787_(this.exchangeRatioField);
  
      this.confirmButton = new Button(this.f_96543_ / 2 - 100 + 10, this.f_96544_*7/8, WIDTH - 20, 20, new TranslatableComponent("menus.themoneymod.create_business"), this::onConfirmPressed);
      // Starts disabled; after this only the four responders set f_93623_, each time to the same
      // seven-part condition.
      this.confirmButton.f_93623_ = false;
      this.m_7787_(this.confirmButton);
    }
  
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
      this.m_7333_(poseStack);
      m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - HEIGHT, 0xFFFFFF);

      // Every label is drawn 12 above its box's y and uses the same offsets as m_7856_, so moving
      // a box means editing both methods.
      m_93236_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.business_name").getString(), this.f_96543_/2-100+10, this.f_96544_/2-50-25-12, 0xFFFFFF);
      this.nameField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

      m_93236_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.exchange_item").getString(), this.f_96543_/2-100+10, this.f_96544_/2-50+15-12, 0xFFFFFF);
      this.exchangeItemField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

      m_93236_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.exchange_currency").getString(), this.f_96543_/2-100+10, this.f_96544_/2-50+55-12, 0xFFFFFF);
      this.exchangeCurrencyField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

      m_93236_(poseStack, this.f_96547_, new TranslatableComponent("menus.themoneymod.initial_stock_price").getString(), this.f_96543_/2-100+10, this.f_96544_/2-50+95-12, 0xFFFFFF);
      this.exchangeRatioField.m_6305_(poseStack, mouseX, mouseY, partialTicks);

      // The paper count is rescanned from the inventory every frame and shown as, for example,
      // "40/64".
      m_93236_(poseStack, this.f_96547_, piecesOfPaper()+"/64 "+new TranslatableComponent("menus.themoneymod.pieces_of_paper").getString(), this.f_96543_/2-100+10, this.f_96544_/2-50+135-12, 0xFFFFFF);

      this.confirmButton.m_6305_(poseStack, mouseX, mouseY, partialTicks);
      
      
      super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    private void onNameChanged(String text) {
        // For example, "Acme 2" and "Co:1" pass, while "Acme-Co" or an empty box fail.
        this.nameValid = text != null && !text.isEmpty() && text.matches("[A-Za-z0-9 :]+");
        // The && chain short-circuits, so the inventory scans and save-data lookups run only while
        // the earlier terms are true. The name must not already be taken in BuisnessesSaveData,
        // and the currency box text must be a taken (existing) currency name. The same condition
        // is repeated in all four responders and must be changed in step.
        this.confirmButton.f_93623_ = this.ratioValid && this.nameValid && this.itemValid && this.piecesOfPaper()>=64 && this.hasSpaceForShares() && !BuisnessesSaveData.isNameTaken(text) && CurrenciesSaveData.isNameTaken(this.exchangeCurrencyField.m_94155_());
    }

    private void onExchangeItemChanged(String text) {
        // Ids are first filtered by pattern and then parsed. ResourceLocation rejects uppercase,
        // so "Minecraft:Diamond" passes the pattern but throws and is caught as invalid. An id
        // whose looked-up item prints as "air" is also rejected.
        if(text.matches("[A-Za-z0-9/._:-]+")) {
            try {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(text));
                this.itemValid = !item.toString().equals("air");
            }
            catch(Exception e) {
                this.itemValid = false;
            }
        }
        else {
            this.itemValid = false;
        }
        System.out.println(this.itemValid+" "+this.nameValid+" "+this.piecesOfPaper()+" "+this.hasSpaceForShares());
        // Setting the field's first value in m_7856_ calls this before the button exists.
        if(this.confirmButton != null) {
            this.confirmButton.f_93623_ = this.ratioValid && this.nameValid && this.itemValid && this.piecesOfPaper()>=64 && this.hasSpaceForShares() && !BuisnessesSaveData.isNameTaken(this.nameField.m_94155_()) && CurrenciesSaveData.isNameTaken(this.exchangeCurrencyField.m_94155_());
        }
    }

    private void onExchangeCurrencyChanged(String text) {
      // The new currency text is passed straight to isNameTaken, so the button can only be enabled
      // for a currency that already exists in CurrenciesSaveData.
      this.confirmButton.f_93623_ = this.ratioValid && this.nameValid && this.itemValid && this.piecesOfPaper()>=64 && this.hasSpaceForShares() && !BuisnessesSaveData.isNameTaken(nameField.m_94155_()) && CurrenciesSaveData.isNameTaken(text);
  }

    private void onExchangeRatioChanged(String text) {
        // Only plain digit strings pass: "12" and "0" are valid, while "1.5", "-3" and "" are not.
        if(text.matches("[0-9]+")) {
            this.ratioValid = true;
        }
        else {
            this.ratioValid = false;
        }
        this.confirmButton.f_93623_ = this.ratioValid && this.nameValid && this.itemValid && this.piecesOfPaper()>=64 && this.hasSpaceForShares() && !BuisnessesSaveData.isNameTaken(this.nameField.m_94155_()) && CurrenciesSaveData.isNameTaken(this.exchangeCurrencyField.m_94155_());
    }

    public void onConfirmPressed(Button button) {
      String name = this.nameField.m_94155_();
      String exchangeItem = this.exchangeItemField.m_94155_();
      String exchangeRatio = this.exchangeRatioField.m_94155_();
      String exchangeCurrency = this.exchangeCurrencyField.m_94155_();

      // For money in a known currency, the currency text is appended to the id. With a currency
      // "gold", for example, the stored item string becomes "themoneymod:money:gold".
      if(CurrenciesSaveData.isNameTaken(exchangeCurrency) && exchangeItem.equals("themoneymod:money")) {
        exchangeItem = "themoneymod:money:"+exchangeCurrency;
      }

      // The ratio is stored as the raw digit string, and the owner as the string form of
      // player.m_142081_().
      BuisnessesSaveData.addBuisness(name, exchangeRatio, exchangeItem, player.m_142081_().toString());

      BuisnessesSaveData data = new BuisnessesSaveData();
      data.saveToWorld();
      
      //Remove paper
      int count = 0;
      // Walks the slots in index order, removing paper until 64 have been taken. For example, with
      // stacks of 40 and then 30: the first stack is emptied (count 40), the second loses 24 and
      // keeps 6 (count 64), and any later paper is untouched.
      for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
        ItemStack itemStack = player.m_150109_().m_8020_(i);
        if(count < 64 && itemStack.m_41720_().toString().equals("paper")) {
            if (itemStack.m_41613_() >= 64 - count) {
                itemStack.m_41774_(64 - count);
                count = 64;
            } else if (itemStack.m_41720_().toString().equals("paper")) {
                count += itemStack.m_41613_();
                itemStack.m_41774_(itemStack.m_41613_());
            }
        }
      }

      //Add share certificates
      ItemStack shareCertificate = new ItemStack(ModItems.SHARE_CERTIFICATE.get(), 256);
      // This tag is the businessName that ShareCertificate shows in its tooltip.
      shareCertificate.m_41784_().m_128359_("businessName", name);
      player.m_150109_().m_36054_(shareCertificate);

      this.f_96541_.m_91152_(null);
    }

    private int piecesOfPaper() {
      int count = 0;
      // Adds up paper from every non-empty slot below m_6643_(), so paper split across several
      // stacks counts toward the 64.
      for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
        ItemStack itemStack = player.m_150109_().m_8020_(i);
        if(itemStack.m_41619_()) continue;
        if(itemStack.m_41720_().toString().equals("paper")) count+=itemStack.m_41613_();
      }
      return count;
    }

    private Boolean hasSpaceForShares() {
      int spaces = 0;
      // Only the f_35974_ list is scanned, and each empty slot counts as room for 64 certificates.
      // Four empty slots give 256 and pass; three give 192 and fail. Partly filled slots add
      // nothing.
      for(int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
        ItemStack itemStack = player.m_150109_().m_8020_(i);
        if(itemStack.m_41619_()) {
          spaces += 64;
        }
      }
      return spaces >= 256;
    }
}
