/*
 * Serves as the plugin entry point. On enable it stores a static instance, builds the config and
 * hologram managers, and registers a health listener that shares the hologram manager. On disable
 * it removes every tracked health hologram.
 */
package ER.Ericson.rpghealth;

import ER.Ericson.rpghealth.config.ConfigManager;
import ER.Ericson.rpghealth.listeners.HealthDisplayListener;
import ER.Ericson.rpghealth.utils.HologramManager;

import org.bukkit.plugin.java.JavaPlugin;

public class RPGHealthDisplay extends JavaPlugin {
    private static RPGHealthDisplay instance;
    private ConfigManager configManager;
    private HologramManager hologramManager;

    @Override
    public void onEnable() {
        // Set first, because HologramManager reads this static instance for its NamespacedKey and
        // for scheduling damage-label removal.
        instance = this;
        configManager = new ConfigManager(this);
        hologramManager = new HologramManager();
        
        getServer().getPluginManager().registerEvents(new HealthDisplayListener(hologramManager), this);
    }

    @Override
    public void onDisable() {
        hologramManager.clearAllHolograms();
    }

    public static RPGHealthDisplay getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
}
