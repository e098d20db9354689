/*
 * Plugin entry point. onEnable publishes the instance in a static field, binds the sgui, spawn,
 * spawns and setspawn commands to their executors, registers the menu and join listeners, creates
 * the GUI folder for page files and starts the update scheduler, which onDisable stops. The static
 * prefix strings give messages their coloured plugin tag.
 */
package de.lanteria.ultimate.spawns;

import de.lanteria.ultimate.spawns.CMD.CMD_sgui;
import de.lanteria.ultimate.spawns.CMD.setwarp;
import de.lanteria.ultimate.spawns.CMD.warp;
import de.lanteria.ultimate.spawns.CMD.warps;
import de.lanteria.ultimate.spawns.LISTENER.Join;
import de.lanteria.ultimate.spawns.MANAGER.WarpManager;
import de.lanteria.ultimate.spawns.UTILS.Settings;
import de.lanteria.ultimate.spawns.UTILS.UpdaterV2;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {


    private static String prefix = "§bUltimateSpawns | §7";
    public static String nperms = "§cUltimateSpawns | §4";
    /**
     * Built from nperms when the class loads, so later changes to the public nperms do not reach
     * this text.
     */
    private static String Noperms = nperms+"Dazu hast du keine Berechtigung!";

    public Main(){

    }

    public static Main instance;

    /**
     * Created when the class loads and shared by all players. The menu keeps each player's current
     * page in it.
     */
    public static Settings settings = new Settings();
    private PluginManager pm = Bukkit.getPluginManager();

    public static UpdaterV2 updater;

    public static String getPrefix() {
        return prefix;
    }

    public static String getNoperms() {
        return Noperms;
    }

    public static String getnperms() {
        return nperms;
    }

    @Override
    public void onEnable() {
        // Set first because other classes read Main.instance, for example the field initialisers
        // of WarpManager.
        instance = this;
        // Commands
        registerCommands();

        // Events
        registerEvents();

        // Files
        new File(instance.getDataFolder().getAbsolutePath() + "/GUI/").mkdirs();


        updater = new UpdaterV2(instance.getDescription().getVersion(), "3", instance, true);
        updater.startScheduler();


    }

    public WarpManager getWarpManager() {
        // Returns a new manager on every call, and each one rereads warps.yml, so callers see the
        // warps as last saved.
        return new WarpManager();
    }

    @Override
    public void onDisable() {
        updater.stopScheduler();
    }

    public void registerEvents() {
        pm.registerEvents(new GUI(), this);
        pm.registerEvents(new Join(), this);
    }

    public void registerCommands() {
        // Each command name must be declared in plugin.yml, otherwise getCommand returns null.
        getCommand("sgui").setExecutor(new CMD_sgui());
        getCommand("spawn").setExecutor(new warp());
        getCommand("spawns").setExecutor(new warps());
        getCommand("setspawn").setExecutor(new setwarp());
    }
}
