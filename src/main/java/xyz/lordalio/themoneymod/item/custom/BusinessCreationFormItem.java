/*
 * Item whose use action, when pLevel.f_46443_ is true, asks ScreenOpener to open the screen named
 * "BuisnessCreationMenu" and then returns the player's stack in the used hand as the result.
 */
package xyz.lordalio.themoneymod.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import xyz.lordalio.themoneymod.util.ScreenOpener;

public class BusinessCreationFormItem extends Item {
    public BusinessCreationFormItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel.f_46443_) {
            
            // The string keeps the "Buisness" spelling of the screen class name in this document,
            // so renaming one means renaming the other.
            ScreenOpener.open("BuisnessCreationMenu");
        }
        return InteractionResultHolder.m_19092_(pPlayer.m_21120_(pUsedHand), pLevel.m_5776_());
    }
}
