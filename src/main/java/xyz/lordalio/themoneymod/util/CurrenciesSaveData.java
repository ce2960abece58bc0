package xyz.lordalio.themoneymod.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The currencies of the world. A row is {name, type, owner UUID, amount printed so far, initial
 * amount}; the type is no_printing, limited_printing or unlimited_printing.
 */
public class CurrenciesSaveData {
    private static final String FILE = "themoneymod_currencies.json";
    private static List<String[]> currencies = new ArrayList<>();

    /**
     * Every currency, then rows holding "undefined" in every field up to the end of the next page
     * of 8.
     */
    public static String[][] getCurrencies() {
        return SaveFiles.pad(currencies, 5);
    }

    public static void addCurrency(String name, String type, String owner, int initialAmount) {
        currencies.add(new String[]{name, type, owner, String.valueOf(initialAmount), String.valueOf(initialAmount)});
    }

    public static void printMoreCurrency(String name, int amount) {
        for (String[] currency : currencies) {
            if (currency[0].equals(name)) {
                currency[3] = String.valueOf(Integer.parseInt(currency[3]) + amount);
            }
        }
    }

    public static boolean isNameTaken(String name) {
        return currencies.stream().anyMatch(currency -> currency[0].equals(name));
    }

    public void saveToWorld() {
        SaveFiles.write(FILE, currencies);
    }

    /**
     * Puts back the currencies the world holds; a new world has none.
     */
    public void loadFromWorld() {
        String[][] saved = SaveFiles.read(FILE, String[][].class);
        currencies = saved == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved));
    }
}
