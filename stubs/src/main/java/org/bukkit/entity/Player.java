// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player of the stand-in host: what happens to it is printed as "[name] ...". */
public class Player implements CommandSender {
    private final String name;
    private Location location = new Location("world", 0, 64, 0);
    private boolean op;
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public Location getEyeLocation() {
        return location.add(0, 1.62, 0);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * This always succeeds, unlike Bukkit, where a teleport can fail and return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        System.out.println("[" + name + "] teleported to " + location);
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /** Operators have every permission, other players none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Gives the Inventory itself, unlike Bukkit, which gives an InventoryView.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + name + "] opened " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("[" + name + "]   " + slot + " " + inventory.getItem(slot));
            }
        }
    }

    public void closeInventory() {
        System.out.println("[" + name + "] closed " + openInventory.getTitle());
        openInventory = null;
    }

    /**
     * Only the sound is printed; location, volume and pitch are ignored, unlike Bukkit.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + "] sound " + sound);
    }
}
