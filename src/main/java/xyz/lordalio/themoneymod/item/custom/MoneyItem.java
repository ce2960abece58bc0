/*
 * Adds stack-tag text to the tooltip of money items after the superclass's lines: a gray line with
 * the "currencyName" string and a dark gray "Type:" line built from the "currencyType" string.
 * Each line is added only when its tag string is non-empty.
 */
package xyz.lordalio.themoneymod.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MoneyItem extends Item {
    public MoneyItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
    
        if (!(pStack.m_41784_().m_128461_("currencyName").isEmpty())) {
            pTooltip.add(new TextComponent("§7" + pStack.m_41784_().m_128461_("currencyName")));
        }

        if (!(pStack.m_41784_().m_128461_("currencyType").isEmpty())) {
            // A currencyType other than the three recognised keys, for example "fixed", still adds
            // a line reading "Type: Unknown" instead of being skipped.
            String type = "Type: Unknown";
    
            if (pStack.m_41784_().m_128461_("currencyType").equals("no_printing")) {
                type = "Type: No Printing";
            } else if (pStack.m_41784_().m_128461_("currencyType").equals("limited_printing")) {
                type = "Type: Limited Printing";
            } else if (pStack.m_41784_().m_128461_("currencyType").equals("unlimited_printing")) {
                type = "Type: Unlimited Printing";
            }

            pTooltip.add(new TextComponent("§8" + type));
        }
    }
}
