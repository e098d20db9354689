/*
 * Handles the /setspawn command. A player with the ultimatespawn.setspawn permission who passes
 * exactly one name gets a warp created at their current location. Console senders and other
 * argument counts only get a message.
 */
package de.lanteria.ultimate.spawns.CMD;

import de.lanteria.ultimate.spawns.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setwarp implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            System.out.println("Nicht fuer die Konsole!");
            return true;
        }
        Player p = (Player) sender;
        if (p.hasPermission("ultimatespawn.setspawn")) {
            if(args.length == 1 ) {

                // The manager lower-cases the name, refuses one that already exists and sends the
                // player its own reply.
                Main.instance.getWarpManager().createWarp(p, args[0]);

            } else {
                p.sendMessage(Main.getPrefix() + "Verwende §c" + "/setspawn <Name>");
            }
        } else {
            p.sendMessage(Main.getNoperms());
        }
        // Every path sends its own message, so Bukkit adds no usage text.
        return true;
    }
}
