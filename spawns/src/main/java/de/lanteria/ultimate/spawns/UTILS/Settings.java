/*
 * Keeps named settings per player in one static map shared by every Settings instance. setSetting
 * creates a player's map on first use and seeds it with "PLAYERNAME" holding the player's name.
 */
package de.lanteria.ultimate.spawns.UTILS;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Settings{
private static HashMap<Player, HashMap<String, Object>> settings = new HashMap<>();
private Object response;


public void setSetting(Player p, String setting, Object value) {
    if (!settings.containsKey(p)) {
        HashMap<String, Object> playerSettings = new HashMap<>();
        playerSettings.put("PLAYERNAME", p.getName());
        settings.put(p, playerSettings);
    }
    HashMap<String, Object> playerSettings = settings.get(p);
    playerSettings.put(setting, value);
    settings.put(p, playerSettings);
}

    /**
     * Returns null both when the player has no map yet and when the key is absent.
     */
    public Object getSetting(Player p, String setting){
    HashMap<String, Object> playerSettings = settings.get(p);
    try{
    return playerSettings.get(setting);
    }catch (java.lang.NullPointerException e){
    return null;
    }
    }

}
