// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED, YELLOW;

    @Override
    public String toString() {
        return this == RED ? "§c" : "§e";
    }
}
