// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.command;

public class Command {
}
