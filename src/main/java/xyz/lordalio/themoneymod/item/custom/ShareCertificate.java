/*
 * Item for share certificates: after the superclass's tooltip lines it adds a gray line with the
 * "businessName" string from the stack's tag, but only when that string is non-empty;
 * BuisnessCreationMenu writes this key when it hands out certificates.
 */
package xyz.lordalio.themoneymod.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ShareCertificate extends Item {
    public ShareCertificate(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        if (!(pStack.m_41784_().m_128461_("businessName").isEmpty())) {
            pTooltip.add(new TextComponent("§7" + pStack.m_41784_().m_128461_("businessName")));
        }
    }
}
