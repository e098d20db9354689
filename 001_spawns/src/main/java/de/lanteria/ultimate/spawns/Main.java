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
     * Built once at class load from nperms, so later changes to nperms never reach this text.
     */
    private static String Noperms = nperms + "Dazu hast du keine Berechtigung!";

    public Main(){

    }
    public static Main instance;
    public static Settings settings = new Settings();
    private PluginManager pm = Bukkit.getPluginManager();
    public static UpdaterV2 updater;
    public static String getPrefix(){
        return prefix;
    }
    public static String getNoperms(){
        return Noperms;
    }
    public static String getnperms(){
        return nperms;
    }

    public void onEnable(){
        // Set first so code run during the steps below finds it filled.
        instance = this;
        registerCommands();
        registerEvents();
            new File(instance.getDataFolder().getAbsolutePath() + "/GUI/").mkdirs();
        // #Updater
            updater = new UpdaterV2(instance.getDescription().getVersion(),"3",instance,true);
            updater.startScheduler();
    }
    public WarpManager getWarpManager() {
        // Hands out a fresh instance on every call; nothing is cached here.
        return new WarpManager();
    }
    @Override
    public void onDisable(){
        // Relies on onEnable having created the updater.
        updater.stopScheduler();
    }
    public void registerEvents(){
        pm.registerEvents(new GUI(),this);
        pm.registerEvents(new Join(),this);
    }
    public void registerCommands(){
        // Each name must be declared in plugin.yml, or getCommand returns null.
        this.getCommand("sgui").setExecutor(new CMD_sgui());
        this.getCommand("spawn").setExecutor(new warp());
        this.getCommand("spawns").setExecutor(new warps());
        this.getCommand("setspawn").setExecutor(new setwarp());
    }
}
