package xyz.lordalio.themoneymod.util;

import net.minecraft.client.Minecraft;

import xyz.lordalio.themoneymod.screen.BuisnessCreationMenu;
import xyz.lordalio.themoneymod.screen.CurrencyPrinterMenu;
import xyz.lordalio.themoneymod.screen.StockExchangeMenu;

/**
 * Opens the mod's screens on the client by name. The stock exchange screen opens for the "x,y,z"
 * last given to setBlockPos.
 */
public class ScreenOpener {
    private static String blockPos;

    public static void setBlockPos(String pos) {
        blockPos = pos;
    }

    public static void open(String screen) {
        switch (screen) {
            case "StockExchangeMenu" -> Minecraft.m_91087_().m_91152_(new StockExchangeMenu(1, blockPos));
            case "BuisnessCreationMenu" -> Minecraft.m_91087_().m_91152_(new BuisnessCreationMenu());
            case "CurrencyPrinterMenu" -> Minecraft.m_91087_().m_91152_(new CurrencyPrinterMenu(1));
        }
    }
}
