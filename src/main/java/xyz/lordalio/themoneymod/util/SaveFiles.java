package xyz.lordalio.themoneymod.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The mod's tables, each kept as a JSON file in the save folder of the world being played.
 */
class SaveFiles {
    private static final Gson GSON = new Gson();

    static void write(String fileName, Object table) {
        try {
            Files.writeString(file(fileName), GSON.toJson(table));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * What the world holds under that name, or null for a world that has none yet.
     */
    static <T> T read(String fileName, Class<T> type) {
        Path file = file(fileName);
        try {
            return Files.exists(file) ? GSON.fromJson(Files.readString(file), type) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The rows followed by rows of "undefined" up to the end of the next page of 8, so that the
     * screens can read the last filled page whole and the first row of the page after it.
     */
    static String[][] pad(List<String[]> rows, int fields) {
        String[][] padded = new String[(rows.size() / 8 + 2) * 8][];
        for (int i = 0; i < padded.length; i++) {
            if (i < rows.size()) {
                padded[i] = rows.get(i);
            } else {
                padded[i] = new String[fields];
                Arrays.fill(padded[i], "undefined");
            }
        }
        return padded;
    }

    private static Path file(String fileName) {
        return ServerLifecycleHooks.getCurrentServer().m_129843_(LevelResource.f_78182_).resolve(fileName);
    }
}
