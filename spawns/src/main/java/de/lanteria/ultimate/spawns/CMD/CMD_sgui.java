/*
 * Opens the spawn GUI at page 1 for a player holding ultimatespawn.sgui, sends other players the
 * no-permission text, and only prints a line for senders that are not players.
 */
package de.lanteria.ultimate.spawns.CMD;

import de.lanteria.ultimate.spawns.GUI;
import de.lanteria.ultimate.spawns.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_sgui implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("ultimatespawn.sgui")) {
                new GUI().init().open(p, 1);
            } else {
                p.sendMessage(Main.getNoperms());
            }
        } else {
            System.out.println("Nicht fuer die Konsole!");
        }
        // Returning true in every branch keeps Bukkit from sending the command's usage message.
        return true;
    }
}
