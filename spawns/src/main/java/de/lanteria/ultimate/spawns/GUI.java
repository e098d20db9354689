/*
 * Builds a paged double-chest menu of warp items from per-page YAML files in the plugin's GUI
 * folder, and handles clicks in that menu. open stores the page in the player's settings under
 * GUI_SITE, fills free slots with a placeholder, places the configured items, draws a second
 * placeholder row and adds arrow buttons where a neighbouring page file exists. The click handler
 * recognises the menu by its title and reads GUI_SITE back to step pages on an arrow. Otherwise it
 * treats the first lore line of the clicked item as a warp name and teleports the player there.
 */
package de.lanteria.ultimate.spawns;

import de.lanteria.ultimate.spawns.MANAGER.WarpManager;
import de.lanteria.ultimate.spawns.UTILS.ConfigManager;
import de.lanteria.ultimate.spawns.UTILS.InventoryCreator;
import de.lanteria.ultimate.spawns.UTILS.ItemBuilder;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI implements Listener {

    /**
     * Returns this so the call can be chained as new GUI().init().open(...).
     */
    public GUI init() {
        return this;
    }

    public GUI open(final Player p, int site) {
        // The click handler reads this value back to work out the next or previous page, so it has
        // to be stored before the menu opens.
        Main.settings.setSetting(p, "GUI_SITE", site); // * Neue Seite (GUI)


        ConfigManager configManager = new ConfigManager(Main.instance, "GUI/gui_" + site);
        configManager.reloadConfig();

        InventoryCreator inv = new InventoryCreator();
        inv.setSize(InventoryCreator.SIZE.DOUBLECHEST);
        inv.setTitle("§bSpawns");
        // ** Placeholder1 (GUI)
        ItemStack holder = getItem("PlaceHolder", site);
        ItemMeta holderMeta = holder.getItemMeta();
        // Display names in the page files use '$' as the colour character, which this turns into
        // '§' codes.
        holderMeta.setDisplayName(ChatColor.translateAlternateColorCodes('$', holderMeta.getDisplayName()));
        holder.setItemMeta(holderMeta);

        // *** Füllt alle freien Pletze
        inv.setAllFree(holder);

        // **** Items für GUI
        for (int i = 0; i < 36; i++) {
            // Slots 0 to 35 map to the keys item0 to item35. A missing key returns null and leaves
            // that slot as it is. Each getItem call rereads the page file.
            if (getItem("item" + i, site) != null) {
                ItemStack itemStack = getItem("item" + i, site);
                ItemMeta itemMeta = itemStack.getItemMeta();
                List<String> lore = itemMeta.getLore();
                // Lore line 0 holds the warp name. Its "$8" colour prefix becomes "§8" here, and
                // the click handler strips it again. An item without lore only clicks.
                if (lore != null) {
                    lore.set(0, lore.get(0).replace("$8", "§8"));
                }
                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('$', itemMeta.getDisplayName()));
                itemMeta.setLore(lore);
                itemStack.setItemMeta(itemMeta);
                inv.setItem(i, itemStack);
            }
        }

        //***** Placeholder2 & Pfeile
        ItemStack holder2 = getItem("PlaceHolder2", site);
        ItemMeta holder2Meta = holder2.getItemMeta();
        holder2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('$', holder2Meta.getDisplayName()));
        holder2.setItemMeta(holder2Meta);
        inv.setHorizontalLine(4, holder2);
        // Slots 45 and 53 are the first and last slots of the bottom row of a 54-slot chest. For
        // example, page 1 shows a back arrow only if gui_0.yml exists.
        if (new File(Main.instance.getDataFolder().getAbsolutePath() + "/GUI/gui_" + (site - 1) + ".yml").exists()) {
            inv.setItem(45, new ItemBuilder(Material.ARROW, 1).setName("§b<").build());
        }
        if (new File(Main.instance.getDataFolder().getAbsolutePath() + "/GUI/gui_" + (site + 1) + ".yml").exists()) {
            inv.setItem(53, new ItemBuilder(Material.ARROW, 1).setName("§b>").build());
        }

        p.openInventory(inv.create());
        return this;
    }

    /**
     * Loads GUI/gui_<site> fresh on every call and casts the value at items.<name> to ItemStack.
     * The result is null when the key is absent, which open uses to skip empty item slots.
     */
    public ItemStack getItem(String name, int site) {
        ConfigManager configManager = new ConfigManager(Main.instance, "GUI/gui_" + site);
        configManager.reloadConfig();
        return (ItemStack) configManager.getConfig().get("items." + name);
    }


    @EventHandler
    public void on(InventoryClickEvent e) {
        try {
            Player p = (Player) e.getWhoClicked();
            // The menu is recognised only by its title, so any inventory titled "§bSpawns" is
            // handled here.
            if (e.getClickedInventory().getTitle().equalsIgnoreCase("§bSpawns")) {
                // Cancelling the click keeps players from taking the menu items out.
                e.setCancelled(true);
                ItemStack item = e.getCurrentItem();
                if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§b>")) {
                    // GUI_SITE is parsed through toString, so a player on page 2 who clicks the
                    // right arrow opens page 3.
                    new GUI().init().open(p, Integer.parseInt(Main.settings.getSetting(p, "GUI_SITE").toString()) + 1);
                    p.playSound(p.getEyeLocation(), Sound.CLICK, 10, 10);
                } else {
                    if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§b<")) {
                        new GUI().init().open(p, Integer.parseInt(Main.settings.getSetting(p, "GUI_SITE").toString()) - 1);
                        p.playSound(p.getEyeLocation(), Sound.CLICK, 10, 10);
                    } else {
                        if (item.getItemMeta().getLore() == null) {
                            p.playSound(p.getEyeLocation(), Sound.CLICK, 10, 10);
                        } else {
                            WarpManager warpManager = new WarpManager();
                            String warpname = item.getItemMeta().getLore().get(0);
                            // Strips the colour prefix that open added, so lore "§8hub" yields the
                            // warp name "hub".
                            warpname = warpname.replace("$8", "").replace("§8", "");
                            if (warpManager.isWarpExists(warpname)) {
                                warpManager.teleportToWarp(p, warpname);
                                p.closeInventory();
                                p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 10, 10);
                            } else {
                                p.playSound(p.getEyeLocation(), Sound.CLICK, 10, 10);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // An exception at any step of the click handling is printed to the console instead of
            // being thrown on.
            ex.printStackTrace();
        }

    }
}
