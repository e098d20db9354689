/*
 * Each test starts from a deleted plugins folder with System.out captured, so the host's output
 * and the plug-in's prints can be searched as one string. After the test the plug-ins are
 * disabled, the real stream is restored and everything captured is echoed to it.
 */
package de.lanteria.ultimate.spawns;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;

import standin.Host;

/** Enables the plug-in through the stand-in host's loading, in target/server, and types at its console. */
public abstract class PluginTest {
    protected static final File DATA = new File("plugins/UltimateSpawns");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void enable() throws Exception {
        // Deleting the folder gives every test fresh warps and GUI files under DATA, which is
        // relative to the working directory.
        FileUtils.deleteDirectory(new File("plugins"));
        console = System.out;
        // Capturing starts before the plug-in loads, so lines printed while it is enabled are
        // included.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        Bukkit.getPluginManager().loadPlugin(getClass().getClassLoader());
        Bukkit.getPluginManager().enablePlugins();
    }

    @After
    public void disable() {
        // Disabling runs before the stream is restored, so output printed while disabling is still
        // captured.
        Bukkit.getPluginManager().disablePlugins();
        System.setOut(console);
        console.print(printed());
    }

    protected String printed() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Types the lines at the host's console and returns what they printed. */
    protected String type(String... lines) {
        // Only the new output is returned: with 120 characters printed before, the result is
        // printed().substring(120).
        int start = printed().length();
        for (String line : lines) {
            Host.execute(line);
        }
        return printed().substring(start);
    }

    protected void assertPrinted(String expected, String... lines) {
        String printed = type(lines);
        assertTrue(printed, printed.contains(expected));
    }
}
