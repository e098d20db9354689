/*
 * Calls the plug-in's classes directly rather than through commands. It covers a warp removal read
 * back by a fresh WarpManager, a setting lookup for an unknown player, and the lines, filler and
 * debug labels of InventoryCreator.
 */
package de.lanteria.ultimate.spawns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.lanteria.ultimate.spawns.MANAGER.WarpManager;
import de.lanteria.ultimate.spawns.UTILS.InventoryCreator;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PublicCallsTest extends PluginTest {

    @Test
    public void removedOrMissingWarpHasNoLocation() {
        type("join alex", "op alex", "alex /setspawn lobby");
        // Removing under "LOBBY" must still drop the warp created as "lobby".
        Main.instance.getWarpManager().removeWarp("LOBBY");
        // A new manager reads the file again, so the removal must already have been saved.
        WarpManager reloaded = new WarpManager();
        assertFalse(reloaded.isWarpExists("lobby"));
        assertNull(reloaded.getWarpLocation("lobby"));
    }

    @Test
    public void settingOfAnUnknownPlayerIsNull() {
        // A player that no setting was ever stored for must give null.
        assertNull(Main.settings.getSetting(new Player("nobody"), "GUI_SITE"));
    }

    @Test
    public void inventoryCreatorLinesFillerAndDebugLabels() {
        ItemStack line = new ItemStack(Material.ARROW, 1);
        ItemStack free = new ItemStack(Material.STAINED_GLASS_PANE, 1);
        Inventory inv = new InventoryCreator().setSize(InventoryCreator.SIZE.CHEST)
                .setVerticalLine(1, line).setHorizontalLine(2, 2, line).setAllFree(free).create();
        // CHEST means 3 rows of 9 slots.
        assertEquals(27, inv.getSize());
        for (int slot : new int[] {1, 10, 18, 19}) {
            assertSame(line, inv.getItem(slot));
        }
        // Slot 20 must hold the filler that setAllFree put into a slot left empty.
        assertSame(free, inv.getItem(20));

        Inventory all = new InventoryCreator().setSize(InventoryCreator.SIZE.CHEST).setItem(0, line).setDebug(1).create();
        // With debug 1 even slot 0, which held an item, shows its number.
        assertEquals("0", all.getItem(0).getItemMeta().getDisplayName());
        // The expected middle is column 4 of row rows/2: 1*9+4=13 for 3 rows, and 3*9+4=31 for 6
        // rows.
        assertEquals("13: Mitte", all.getItem(13).getItemMeta().getDisplayName());

        Inventory empty = new InventoryCreator().setSize(InventoryCreator.SIZE.DOUBLECHEST).setItem(0, line).setDebug(2).create();
        // With debug 2 a filled slot keeps its own item and only empty slots get labels.
        assertSame(line, empty.getItem(0));
        assertEquals("31: Mitte", empty.getItem(31).getItemMeta().getDisplayName());
        assertEquals("1", empty.getItem(1).getItemMeta().getDisplayName());
    }
}
