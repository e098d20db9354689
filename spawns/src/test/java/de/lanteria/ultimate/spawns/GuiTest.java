/*
 * Tests the spawn GUI from the test host's console. It checks what /sgui shows on page 1, that
 * items appended to gui_1.yml appear when the GUI is opened again, and how clicks turn pages,
 * teleport or only play a sound. Each test starts from an empty data folder.
 */
package de.lanteria.ultimate.spawns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Test;

public class GuiTest extends PluginTest {

    @Test
    public void sguiOpensPageOneBuiltFromTheShippedPage() throws Exception {
        // Alex must be op, because the host's players hold a permission only as operators.
        String printed = type("join alex", "op alex", "alex /sgui");
        assertTrue(printed, printed.contains("[alex] opened §bSpawns"));
        // Each slot prints as "slot TYPE name lore", so this is a compass in slot 0 named §bSpawn
        // with the lore [§8spawn].
        assertTrue(printed, printed.contains(" 0 COMPASS §bSpawn [§8spawn]"));
        assertTrue(printed, printed.contains(" 35 STAINED_GLASS_PANE §7 null"));
        assertTrue(printed, printed.contains(" 44 STAINED_GLASS_PANE §8 null"));
        // No page arrow may show on this first opening.
        assertFalse(printed, printed.contains("ARROW"));

        // The last argument appends the entry to the file. The expected line shows key item1 in
        // slot 1, '$b' turned into '§b', and the missing lore printed as null.
        FileUtils.write(new File(DATA, "GUI/gui_1.yml"),
                "  item1:\n    ==: ItemStack\n    type: COMPASS\n    name: '$bNo lore'\n", StandardCharsets.UTF_8, true);
        assertPrinted(" 1 COMPASS §bNo lore null", "alex /sgui");
    }

    @Test
    public void clicksTurnPagesTeleportOrOnlyClick() throws Exception {
        // The warp is saved at the starting spot 0 64 0 before alex moves away, so a later
        // teleport proves that the stored spot is used.
        type("join alex", "op alex", "alex /setspawn spawn", "alex move 5 64 5", "alex /sgui");
        // A second page file makes the > arrow appear in slot 53.
        FileUtils.copyFile(new File(DATA, "GUI/gui_1.yml"), new File(DATA, "GUI/gui_2.yml"));
        assertPrinted(" 53 ARROW §b> null", "alex /sgui");
        assertPrinted(" 45 ARROW §b< null", "alex click 53");
        String back = type("alex click 45");
        assertTrue(back, back.contains(" 53 ARROW") && !back.contains(" 45 ARROW"));

        // Slot 1 must only click and never teleport.
        String placeholder = type("alex click 1");
        assertTrue(placeholder, placeholder.contains("[alex] sound CLICK") && !placeholder.contains("teleported"));
        String warp = type("alex click 0");
        assertTrue(warp, warp.contains("[alex] teleported to world 0.0 64.0 0.0") && warp.contains("[alex] closed §bSpawns"));

        // Once the warp is gone, its compass must only click.
        Main.instance.getWarpManager().removeWarp("spawn");
        String missing = type("alex /sgui", "alex click 0");
        assertTrue(missing, missing.contains("[alex] sound CLICK") && !missing.contains("teleported"));

        // Carl never joined the host and opens the GUI directly, without the command, and his
        // click must still be cancelled.
        Player carl = new Player("carl");
        new GUI().open(carl, 1);
        InventoryClickEvent click = new InventoryClickEvent(carl, carl.getOpenInventory(), 0);
        Bukkit.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
    }
}
