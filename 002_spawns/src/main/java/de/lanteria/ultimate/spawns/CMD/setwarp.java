package de.lanteria.ultimate.spawns.CMD;

import de.lanteria.ultimate.spawns.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setwarp implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The sender must be a player, because the cast does not check.
        Player p = (Player) sender;
        if (p.hasPermission("ultimatespawn.setspawn")) {
            if(args.length == 1 ) {

                Main.instance.getWarpManager().createWarp(p, args[0]);

            } else {
                p.sendMessage(Main.getPrefix() + "Verwende §c" + "/setspawn <Name>");
            }
        } else {
            p.sendMessage(Main.getNoperms());
        }
        // Every path returns false, so Bukkit also sends the usage text from plugin.yml, if one is
        // set.
        return false;
    }
}
