/*
 * Handles the /spawn command by teleporting a permitted player to the warp named by the single
 * argument. The name is lower-cased for the existence check and the messages, and the manager
 * lower-cases it again when teleporting, so warp lookups ignore case.
 */
package de.lanteria.ultimate.spawns.CMD;

import de.lanteria.ultimate.spawns.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class warp implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            System.out.println("Nicht fuer die Konsole!");
            return true;
        }
        Player p = (Player) sender;
        if(p.hasPermission("ultimatespawn.cmd")) {
            if (args.length == 1) {

                String warpName = args[0];
                warpName = warpName.toLowerCase();
                if (Main.instance.getWarpManager().isWarpExists(warpName)) {
                    // The raw args[0] is passed on because teleportToWarp lower-cases it itself,
                    // e.g. "Hub" and "hub" reach the same warp.
                    Main.instance.getWarpManager().teleportToWarp(p, args[0]);
                    p.sendMessage(Main.getPrefix() + "Du bist nun beim Spawn §b" + warpName + "§7!");
                } else {
                    // A missing warp gets the red error prefix instead of the normal one.
                    p.sendMessage(Main.getnperms() + "Der Spawn '§c"+warpName+"§4' existiert nicht!");
                }

            } else {
                p.sendMessage(Main.getPrefix() + "Verwende §c" + "/spawn <Name>");
            }
        } else {
            p.sendMessage(Main.getNoperms());
        }
        // Every path sends its own message, so Bukkit adds no usage text.
        return true;
    }
}
