// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only a translation key; the game's components also carry styles, siblings and format
 * arguments.
 */
public final class Component {
    private static Map<String, String> language;

    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        return language().getOrDefault(this.key, this.key);
    }

    // Reads every assets/<namespace>/lang/en_us.json on the classpath, in a folder or a jar.
    private static synchronized Map<String, String> language() {
        // Always English and read once per process; the game follows the chosen language and
        // reloads with resource packs.
        if (language == null) {
            language = new HashMap<>();
            try {
                Enumeration<URL> roots = Component.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URI uri = roots.nextElement().toURI();
                    Path assets = "jar".equals(uri.getScheme())
                            ? FileSystems.newFileSystem(uri, Collections.emptyMap()).getPath("assets")
                            : Path.of(uri);
                    try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
                        for (Path namespace : namespaces) {
                            Path file = namespace.resolve("lang/en_us.json");
                            if (Files.exists(file)) {
                                try (Reader reader = Files.newBufferedReader(file)) {
                                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                            .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                                }
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException exception) {
                throw new UncheckedIOException(new IOException(exception));
            }
        }
        return language;
    }
}
