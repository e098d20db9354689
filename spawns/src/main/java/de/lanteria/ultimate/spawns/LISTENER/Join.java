/*
 * Sends each joining player to the warp named "spawn" when that warp exists, creating a new
 * WarpManager for every join event.
 */
package de.lanteria.ultimate.spawns.LISTENER;

import de.lanteria.ultimate.spawns.MANAGER.WarpManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
    @EventHandler
    public void on(PlayerJoinEvent e){
        Player p = e.getPlayer();
        WarpManager warpManager = new WarpManager();
        // If no "spawn" warp is defined, no teleport is attempted and the player stays where they
        // joined.
        if(warpManager.isWarpExists("spawn")){
            warpManager.teleportToWarp(p, "spawn");
        }
    }
}
