/*
 * Keeps the plugin instance given at construction and does nothing else with it.
 */
package ER.Ericson.rpghealth.config;

import ER.Ericson.rpghealth.RPGHealthDisplay;

public class ConfigManager {
    private final RPGHealthDisplay plugin;

    public ConfigManager(RPGHealthDisplay plugin) {
        this.plugin = plugin;
    }
}
