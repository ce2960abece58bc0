/*
 * Queues the mod's items on a DeferredRegister for the Forge item registry under the "themoneymod"
 * namespace. Each RegistryObject holds a supplier that creates its Item only when the registry
 * event runs. register(eventBus) must be called with the mod event bus for any of these entries to
 * exist, and code such as the business screen may only call get() on them after that.
 */
package xyz.lordalio.themoneymod.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import xyz.lordalio.themoneymod.item.custom.BusinessCreationFormItem;
import xyz.lordalio.themoneymod.item.custom.MoneyItem;
import xyz.lordalio.themoneymod.item.custom.ShareCertificate;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "themoneymod");

    /**
     * Only the last two entries pass CreativeModeTab.f_40756_, and only the share certificate gets
     * the extra m_41486_() call; BuisnessCreationMenu later fetches SHARE_CERTIFICATE.get() to
     * build certificate stacks.
     */
    public static final RegistryObject<Item> SHARE_CERTIFICATE = ITEMS.register("share_certificate",
            () -> new ShareCertificate(new Item.Properties().m_41486_().m_41487_(64)));
    public static final RegistryObject<Item> MONEY = ITEMS.register("money",
            () -> new MoneyItem(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FINANCIAL_PROCESSING_UNIT = ITEMS.register("financial_processing_unit",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(64)));
    public static final RegistryObject<Item> BUSINESS_CREATION_FORM = ITEMS.register("business_creation_form",
            () -> new BusinessCreationFormItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
