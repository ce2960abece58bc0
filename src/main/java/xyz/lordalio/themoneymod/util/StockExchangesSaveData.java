package xyz.lordalio.themoneymod.util;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stock exchanges of the world, one per block position "x,y,z". An exchange is 1000 entries:
 * entry 0 is its position, and each other is "undefined", "stock;business;count" (shares on offer)
 * or "item;business;count" (exchange items the business has earned).
 */
public class StockExchangesSaveData {
    private static final String FILE = "themoneymod_exchanges.json";
    private static Map<String, String[]> exchanges = new LinkedHashMap<>();

    /**
     * The exchange at pos, or null where there is none.
     */
    public static String[] getExchange(String pos) {
        return exchanges.get(pos);
    }

    public static String[] addExchange(String pos) {
        String[] exchange = new String[1000];
        Arrays.fill(exchange, "undefined");
        exchange[0] = pos;
        exchanges.put(pos, exchange);
        return exchange;
    }

    public static void updateExchange(String pos, String[] exchange) {
        exchanges.put(pos, exchange);
    }

    public static void removeExchange(String pos) {
        exchanges.remove(pos);
    }

    public void saveToWorld() {
        SaveFiles.write(FILE, exchanges.values());
    }

    /**
     * Puts back the exchanges the world holds; a new world has none.
     */
    public void loadFromWorld() {
        String[][] saved = SaveFiles.read(FILE, String[][].class);
        exchanges = new LinkedHashMap<>();
        if (saved != null) {
            for (String[] exchange : saved) {
                exchanges.put(exchange[0], exchange);
            }
        }
    }
}
