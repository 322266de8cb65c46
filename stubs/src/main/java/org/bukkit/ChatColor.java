// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {
    public static final String RED = "§c", YELLOW = "§e";
}
