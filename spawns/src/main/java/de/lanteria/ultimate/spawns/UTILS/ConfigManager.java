package de.lanteria.ultimate.spawns.UTILS;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The file <data folder>/<name>.yml. When it is missing and the jar has a default of that name,
 * the default is saved first.
 */
public class ConfigManager {
    private JavaPlugin plugin;
    private String name;
    private FileConfiguration config;

    public ConfigManager(JavaPlugin plugin, String name) {
        this.plugin = plugin;
        this.name = name;
    }

    public void reloadConfig() {
        File file = new File(plugin.getDataFolder(), name + ".yml");
        if (!file.exists() && plugin.getResource(name + ".yml") != null) {
            plugin.saveResource(name + ".yml", false);
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
