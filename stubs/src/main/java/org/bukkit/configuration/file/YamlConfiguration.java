// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing or empty file gives an empty configuration. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Object loaded = fromYaml(new Yaml().load(reader));
                config.root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }
}
