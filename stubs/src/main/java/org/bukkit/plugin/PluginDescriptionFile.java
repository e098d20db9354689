// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** A plug-in's plugin.yml: name, version, main and the commands it declares. */
public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(InputStream in) {
        yml = new Yaml().load(in);
    }

    public String getName() {
        return (String) yml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public String getMain() {
        return (String) yml.get("main");
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        return ((Map<String, Object>) yml.getOrDefault("commands", Map.of())).keySet();
    }
}
