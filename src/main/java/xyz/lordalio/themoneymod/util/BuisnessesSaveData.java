package xyz.lordalio.themoneymod.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The businesses of the world. A row is {name, price, exchange item id, owner UUID}.
 */
public class BuisnessesSaveData {
    private static final String FILE = "themoneymod_businesses.json";
    private static List<String[]> buisnesses = new ArrayList<>();

    /**
     * Every business, then rows holding "undefined" in every field up to the end of the next page
     * of 8.
     */
    public static String[][] getBuisnesses() {
        return SaveFiles.pad(buisnesses, 4);
    }

    public static void addBuisness(String name, String price, String item, String owner) {
        buisnesses.add(new String[]{name, price, item, owner});
    }

    public static boolean isNameTaken(String name) {
        return buisnesses.stream().anyMatch(buisness -> buisness[0].equals(name));
    }

    public void saveToWorld() {
        SaveFiles.write(FILE, buisnesses);
    }

    /**
     * Puts back the businesses the world holds; a new world has none.
     */
    public void loadFromWorld() {
        String[][] saved = SaveFiles.read(FILE, String[][].class);
        buisnesses = saved == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved));
    }
}
