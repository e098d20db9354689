/*
 * Stores warps as Locations in warps.yml in the plugin data folder, one top-level key per
 * lower-cased warp name. Each instance loads the file when it is constructed, and create and
 * remove write the whole configuration back to disk.
 */
package de.lanteria.ultimate.spawns.MANAGER;

import de.lanteria.ultimate.spawns.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpManager {

    /**
     * These initialisers read Main.instance, so a manager can only be built after onEnable has set
     * it.
     */
    private File file = new File(Main.instance.getDataFolder(), "warps.yml");
    public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);


    /**
     * A failed write is reported on the console, while the change stays in the in-memory
     * configuration.
     */
    private void save(){
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
            ConsoleCommandSender console = Bukkit.getConsoleSender();
            console.sendMessage("§4Kann nicht warps.yml Speichern!");
        }
    }

    public void createWarp(Player p, String warpName) {
        Location playerLoc = p.getLocation();
        //Convert Case to Lower-letters
        warpName = warpName.toLowerCase();
        if(!isWarpExists(warpName)) {
            // The Location is stored directly under the name, e.g. "/setspawn Hub" stores the key
            // "hub".
            cfg.set(warpName,playerLoc);
            save();
            p.sendMessage(Main.getPrefix()+"Du hast den Warp §b" +warpName+" §7erstellt!");
        }
        else {
            p.sendMessage(Main.getnperms()+"Der Warp §c" +warpName+" §4existiert bereits!");
        }
    }

    public void removeWarp(String warpName){
        warpName = warpName.toLowerCase();
        cfg.set(warpName, null);
        save();
    }

    public boolean isWarpExists(String warpName){
        warpName = warpName.toLowerCase();
        return cfg.contains(warpName);
    }

    public Location getWarpLocation(String warpName){
        warpName = warpName.toLowerCase();
        // Returns null when no warp has this name.
        return (Location) cfg.get(warpName);
    }

    public void teleportToWarp(Player p, String warpName){
        warpName = warpName.toLowerCase();
        p.teleport(getWarpLocation(warpName));
    }
}
