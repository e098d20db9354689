// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Values under dotted paths ("items.item0"), kept as nested maps. A map with the key "==" is a
 * Location or an ItemStack in the file.
 */
public class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    /**
     * An empty path splits into one empty key and gives null here, unlike Bukkit, which returns
     * the section itself.
     */
    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** A null value removes the path. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(root, "", deep, keys);
        return keys;
    }

    private static void addKeys(Map<?, ?> node, String prefix, boolean deep, Set<String> keys) {
        for (Map.Entry<?, ?> entry : node.entrySet()) {
            keys.add(prefix + entry.getKey());
            if (deep && entry.getValue() instanceof Map) {
                addKeys((Map<?, ?>) entry.getValue(), prefix + entry.getKey() + ".", true, keys);
            }
        }
    }

    /**
     * The parent folder must already exist here, unlike Bukkit, whose save creates missing parent
     * folders first.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(toYaml(root)).getBytes(StandardCharsets.UTF_8));
    }

    private static Object toYaml(Object value) {
        if (value instanceof Location) {
            return ((Location) value).serialize();
        }
        if (value instanceof ItemStack) {
            return ((ItemStack) value).serialize();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((key, child) -> map.put(String.valueOf(key), toYaml(child)));
            return map;
        }
        return value;
    }

    /**
     * Only maps marked Location or ItemStack are turned back into objects, and any other "==" map
     * stays a map. Bukkit revives every registered serializable class.
     */
    protected static Object fromYaml(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        ((Map<?, ?>) value).forEach((key, child) -> map.put(String.valueOf(key), fromYaml(child)));
        if ("Location".equals(map.get("=="))) {
            return Location.deserialize(map);
        }
        if ("ItemStack".equals(map.get("=="))) {
            return ItemStack.deserialize(map);
        }
        return map;
    }
}
