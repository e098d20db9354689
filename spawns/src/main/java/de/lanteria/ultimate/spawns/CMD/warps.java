/*
 * Handles the /spawns command by listing each warp name stored in warps.yml to a permitted player,
 * numbered from 1. Any arguments print only the usage, and console senders get a console message.
 */
package de.lanteria.ultimate.spawns.CMD;

import de.lanteria.ultimate.spawns.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class warps implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("ultimatespawn.spawns")) {
                if(args.length == 0) {
                    int i = 0;
                    p.sendMessage(Main.getPrefix() + "§7Alle §bSpawns§7:");
                    // getKeys(true) also returns nested paths, so a key containing a dot is
                    // treated as a subpath and only top-level keys count as warp names.
                    for (String key : Main.instance.getWarpManager().cfg.getKeys(true)) {
                        // Wenn Key kein Punkt in sich trägt.
                        if(!key.contains(".")) {
                            // The counter is raised before printing, so the first warp is shown as
                            // "1.".
                            i++;
                            p.sendMessage(Main.getPrefix() + "§7" + i + ". §b'" + key + "'");
                        }
                    }
                    i = 0;

                }
                else {
                    p.sendMessage(Main.getPrefix()+"§c/spawns");
                }
            }
            else {
                p.sendMessage(Main.getNoperms());
            }
        }
            else {
                System.out.println("Nicht fuer die Konsole!");
            }
        return true;
    }
}
