// Stand-in for a Bukkit server host, written from the plug-in's calls alone; not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Started in a folder, loads every jar in ./plugins, enables it, then reads console lines:
 * "join P", "op P", "P move X Y Z", "P /cmd args", "/cmd args", "P click SLOT", "stop".
 */
public final class Host {
    private static final Map<String, Player> players = new HashMap<>();

    private Host() {
    }

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                Bukkit.getPluginManager().loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Host.class.getClassLoader()));
            } catch (Exception e) {
                System.out.println("Could not load " + jar + ": " + e);
            }
        }
        Bukkit.getPluginManager().enablePlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            execute(line.trim());
        }
        Bukkit.getPluginManager().disablePlugins();
    }

    /** Runs one console line; an exception from a command or a listener is printed. */
    public static void execute(String line) {
        String[] words = line.split("\\s+");
        try {
            if (words[0].equals("join")) {
                players.put(words[1], new Player(words[1]));
                Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(players.get(words[1])));
            } else if (words[0].equals("op")) {
                // An unknown name throws a NullPointerException that is printed, unlike the
                // server's op command, which also ops players who are not online.
                players.get(words[1]).setOp(true);
            } else if (words[0].startsWith("/")) {
                dispatch(Bukkit.getConsoleSender(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            } else if (!players.containsKey(words[0])) {
                System.out.println("No player " + words[0]);
            } else if (words[1].equals("move")) {
                players.get(words[0]).setLocation(new Location("world", Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            } else if (words[1].equals("click")) {
                Player player = players.get(words[0]);
                Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
            } else if (words[1].startsWith("/")) {
                dispatch(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else {
                System.out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
    }

    private static void dispatch(CommandSender sender, String name, String[] args) {
        for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
            PluginCommand command = plugin.getCommand(name);
            if (command != null && command.getExecutor() != null) {
                // The executor's boolean result is ignored here, unlike Bukkit, which sends the
                // command's usage message when onCommand returns false; a permission declared for
                // the command is not checked either.
                command.getExecutor().onCommand(sender, command, name, args);
                return;
            }
        }
        System.out.println("Unknown command: " + name);
    }
}
