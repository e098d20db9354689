/*
 * Drives the warp commands as players at the test host's console. It checks that enabling binds
 * all four commands and creates the GUI folder, that /setspawn works with /spawn and /spawns, and
 * that joining teleports to a warp named spawn. It also checks the usage, error and no-permission
 * replies.
 */
package de.lanteria.ultimate.spawns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class WarpsTest extends PluginTest {

    @Test
    public void enableBindsTheCommandsAndMakesTheGuiFolder() {
        for (String name : new String[] {"sgui", "spawn", "spawns", "setspawn"}) {
            // getCommand must also be non-null, or this throws instead of failing the check.
            assertNotNull(name, Main.instance.getCommand(name).getExecutor());
        }
        assertTrue(new File(DATA, "GUI").isDirectory());
    }

    @Test
    public void setspawnThenSpawnTeleportsAndSpawnsListsIt() {
        // The warp is set as "Lobby" at 10 70 -5, and alex then moves away. The checks below look
        // it up as "lobby" and expect it listed as 'lobby'.
        type("join alex", "op alex", "alex move 10 70 -5", "alex /setspawn Lobby", "alex move 0 64 0");
        assertPrinted("[alex] teleported to world 10.0 70.0 -5.0", "alex /spawn lobby");
        assertPrinted("1. §b'lobby'", "alex /spawns");
    }

    @Test
    public void joinGoesToTheWarpSpawnOnlyWhenItExists() {
        // With no warp named spawn yet, joining must not teleport.
        assertFalse(type("join alex").contains("teleported"));
        type("op alex", "alex move 1 65 2", "alex /setspawn spawn");
        // Bo joins after the warp exists and must land on it at 1 65 2.
        assertPrinted("[bo] teleported to world 1.0 65.0 2.0", "join bo");
    }

    @Test
    public void commandErrors() {
        // Bo is never made op, so he holds no permission.
        type("join alex", "op alex", "join bo", "alex /setspawn lobby");
        assertPrinted(Main.getNoperms(), "bo /setspawn x");
        assertPrinted(Main.getNoperms(), "bo /spawn lobby");
        assertPrinted(Main.getNoperms(), "bo /spawns");
        assertPrinted(Main.getNoperms(), "bo /sgui");
        assertPrinted("Verwende §c/setspawn <Name>", "alex /setspawn");
        assertPrinted("Verwende §c/spawn <Name>", "alex /spawn a b");
        assertPrinted("§c/spawns", "alex /spawns x");
        assertPrinted("Der Spawn '§cnowhere§4' existiert nicht!", "alex /spawn nowhere");
        // "LOBBY" must clash with the existing "lobby".
        assertPrinted("Der Warp §clobby §4existiert bereits!", "alex /setspawn LOBBY");
        // Lines without a player name run as the console, whose replies print without a name.
        assertPrinted("Nicht fuer die Konsole!", "/spawns");
        assertPrinted("Nicht fuer die Konsole!", "/sgui");
    }
}
