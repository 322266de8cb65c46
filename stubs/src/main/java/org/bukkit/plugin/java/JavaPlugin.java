// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {
    /**
     * Set directly by Server.loadPlugin, not by a plugin loader as in Bukkit.
     */
    public Server server;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }
}
