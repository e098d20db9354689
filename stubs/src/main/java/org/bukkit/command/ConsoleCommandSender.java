// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.command;

/** The host's console: its messages are printed as they are. */
public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
