// Stand-in for the host (Minecraft 1.18 and Forge), not its code: only what the mod calls. See README.md.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/** The English texts: every assets/<namespace>/lang/en_us.json on the classpath; an unknown key reads as itself. */
public class Language {
    private static Map<String, String> texts;

    public static String get(String key) {
        if (texts == null) {
            // The texts load once, on first use, and are never reloaded, unlike the game, which
            // rebuilds its language whenever resources reload.
            texts = load();
        }
        return texts.getOrDefault(key, key);
    }

    private static Map<String, String> load() {
        Map<String, String> all = new HashMap<>();
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                     Stream<Path> namespaces = Files.list(jar == null ? Path.of(uri) : jar.getPath("assets"))) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                            Map<?, ?> lang = new Gson().fromJson(reader, Map.class);
                            lang.forEach((k, v) -> all.put(k.toString(), v.toString()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return all;
    }
}
