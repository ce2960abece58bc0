package xyz.lordalio.themoneymod.util;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.lordalio.themoneymod.item.ModItems;

/**
 * What trading at a stock exchange moves: share certificates, the exchange item a business is
 * priced in, and the exchange's "stock;business;count" and "item;business;count" entries. An
 * exchange item is an item id such as "minecraft:diamond", or "themoneymod:money:currency" for
 * money of that currency.
 */
public class ExchangeTrade {
    private static final String MONEY = "themoneymod:money:";

    /**
     * count exchange items: money tagged with its currency and that currency's type, or the item
     * registered under the id.
     */
    public static ItemStack stack(String exchangeItem, int count) {
        if (!exchangeItem.startsWith(MONEY)) {
            return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(exchangeItem)), count);
        }
        String currencyName = exchangeItem.substring(MONEY.length());
        ItemStack money = new ItemStack(ModItems.MONEY.get(), count);
        money.m_41784_().m_128359_("currencyName", currencyName);
        for (String[] currency : CurrenciesSaveData.getCurrencies()) {
            if (currency[0].equals(currencyName)) {
                money.m_41784_().m_128359_("currencyType", currency[1]);
            }
        }
        return money;
    }

    public static ItemStack shares(String businessName, int count) {
        ItemStack shareCertificate = new ItemStack(ModItems.SHARE_CERTIFICATE.get(), count);
        shareCertificate.m_41784_().m_128359_("businessName", businessName);
        return shareCertificate;
    }

    /**
     * The exchange item as the screens name it: money by its currency, other items by their
     * translated name.
     */
    public static String itemText(String exchangeItem) {
        try {
            if (exchangeItem.contains("themoneymod:money")) {
                return "§a" + exchangeItem.split(":")[2];
            }
            return new TranslatableComponent("item." + exchangeItem.split(":")[0] + "." + exchangeItem.split(":")[1]).getString();
        } catch (Exception e) {
            return exchangeItem;
        }
    }

    /**
     * How many items like kind the player holds: the same item, of the same currency or business.
     */
    public static int count(Player player, ItemStack kind) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (isLike(stack, kind)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    public static void take(Player player, ItemStack kind, int amount) {
        for (int i = 0; i < player.m_150109_().m_6643_() && amount > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (isLike(stack, kind)) {
                int taken = Math.min(amount, stack.m_41613_());
                stack.m_41774_(taken);
                amount -= taken;
            }
        }
    }

    /**
     * Room in the empty slots, 64 items each, as the other exchange screens count it.
     */
    public static boolean hasSpaceFor(Player player, int amount) {
        int space = 0;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            if (player.m_150109_().m_8020_(i).m_41619_()) {
                space += 64;
            }
        }
        return space >= amount;
    }

    /**
     * The count of the exchange's kind ("stock" or "item") entry for the business, 0 where there
     * is none.
     */
    public static int entryCount(String[] exchange, String kind, String businessName) {
        for (int j = 1; j < exchange.length; j++) {
            if (exchange[j].startsWith(kind + ";" + businessName + ";")) {
                return Integer.parseInt(exchange[j].split(";")[2]);
            }
        }
        return 0;
    }

    /**
     * Adds change to the exchange's kind entry for the business, making the entry in the first
     * free slot where there is none, and saves the exchanges.
     */
    public static void changeEntry(String blockPos, String kind, String businessName, int change) {
        String[] exchange = StockExchangesSaveData.getExchange(blockPos);
        if (exchange == null) {
            exchange = StockExchangesSaveData.addExchange(blockPos);
        }
        String prefix = kind + ";" + businessName + ";";
        int slot = -1;
        for (int j = 1; j < exchange.length && slot < 0; j++) {
            if (exchange[j].startsWith(prefix)) {
                slot = j;
            }
        }
        int count = slot < 0 ? 0 : Integer.parseInt(exchange[slot].split(";")[2]);
        for (int j = 1; j < exchange.length && slot < 0; j++) {
            if (exchange[j].equals("undefined")) {
                slot = j;
            }
        }
        exchange[slot] = prefix + (count + change);
        StockExchangesSaveData.updateExchange(blockPos, exchange);
        new StockExchangesSaveData().saveToWorld();
    }

    public static boolean isLike(ItemStack stack, ItemStack kind) {
        return !stack.m_41619_() && stack.m_41720_() == kind.m_41720_()
                && stack.m_41784_().m_128461_("currencyName").equals(kind.m_41784_().m_128461_("currencyName"))
                && stack.m_41784_().m_128461_("businessName").equals(kind.m_41784_().m_128461_("businessName"));
    }
}
