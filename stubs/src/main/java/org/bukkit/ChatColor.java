// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit;

public final class ChatColor {
    private ChatColor() {
    }

    /** Turns altColorChar followed by a colour or format code into the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
    }
}
