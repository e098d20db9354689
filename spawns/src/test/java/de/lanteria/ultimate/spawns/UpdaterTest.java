/*
 * Serves a version 9.9 jar from a local site and points the spawns.updater.url system property at
 * it before any plug-in is enabled. The updater started on enable then finds that version and
 * downloads the jar. The tests also check that an equal version, or a site that cannot be reached,
 * gives no update.
 */
package de.lanteria.ultimate.spawns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.lanteria.ultimate.spawns.UTILS.UpdaterV2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.UpdateSite;

public class UpdaterTest extends PluginTest {
    /**
     * The served jar's content, which the download is compared against byte for byte.
     */
    private static final byte[] NEW_JAR = "the newer jar".getBytes(StandardCharsets.UTF_8);
    /**
     * This is read when the class loads, before startSite replaces it, so it keeps the earlier
     * value for restoring and for the no-update test.
     */
    private static final String UNREACHABLE = System.getProperty("spawns.updater.url");
    private static HttpServer site;
    private static String siteUrl;

    @BeforeClass
    public static void startSite() throws Exception {
        File jar = File.createTempFile("new", ".jar");
        Files.write(jar.toPath(), NEW_JAR);
        // Port 0 lets the system pick a free port.
        site = UpdateSite.start(0, "9.9", jar);
        siteUrl = "http://127.0.0.1:" + site.getAddress().getPort() + "/info.php";
        // @BeforeClass runs before each test's @Before enables the plug-in, so the plug-in sees
        // this URL.
        System.setProperty("spawns.updater.url", siteUrl);
    }

    @AfterClass
    public static void stopSite() {
        site.stop(0);
        System.setProperty("spawns.updater.url", UNREACHABLE);
    }

    @Test
    public void enabledUpdaterDownloadsTheNewerJar() throws Exception {
        File jar = new File("plugins/UltimateSpawns.jar");
        // Polls up to 50 times at 100 ms, about 5 seconds, until the file has NEW_JAR's length and
        // no handle on it is open.
        for (int i = 0; i < 50 && !(jar.exists() && jar.length() == NEW_JAR.length && openHandlesOnJar() == 0); i++) {
            Thread.sleep(100);
        }
        assertArrayEquals(NEW_JAR, Files.readAllBytes(jar.toPath()));
        assertEquals("handles left open on the jar", 0, openHandlesOnJar());
        assertTrue(printed(), printed().contains("Diese version ist veraltet! Neue Version wird gedownloadet... (9.9)"));
    }

    /**
     * Counts this process's file descriptors under /proc/self/fd whose link ends in
     * plugins/UltimateSpawns.jar, so it works only where /proc exists.
     */
    private static long openHandlesOnJar() throws IOException {
        try (Stream<Path> handles = Files.list(Paths.get("/proc/self/fd"))) {
            return handles.filter(handle -> {
                try {
                    return Files.readSymbolicLink(handle).endsWith(Paths.get("plugins", "UltimateSpawns.jar"));
                } catch (IOException gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void sameVersionOrUnreachableSiteIsNoUpdate() {
        // The installed version equals the site's version, so this must report no update.
        assertFalse(new UpdaterV2("9.9", "3", Main.instance).isUpdateAvilable());
        // The URL is switched only while this updater is built and is set back before the check.
        // The expected message therefore shows the updater kept the URL it read when constructed,
        // with "?id=" and the id "3" added.
        System.setProperty("spawns.updater.url", UNREACHABLE);
        UpdaterV2 updater = new UpdaterV2("1.0", "3", Main.instance);
        System.setProperty("spawns.updater.url", siteUrl);
        assertFalse(updater.isUpdateAvilable());
        assertTrue(printed(), printed().contains("Konnte URL: " + UNREACHABLE + "?id=3 Nicht Auflösen!"));
    }
}
