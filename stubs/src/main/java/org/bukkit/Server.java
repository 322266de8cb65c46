// Stand-in for a Minecraft server; main is the start.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void loadPlugin() throws Exception {
        Properties yml = new Properties();
        // Read as Java properties rather than as YAML like Bukkit does, so only flat key: value
        // lines work.
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.server = this;
        plugin.onEnable();
    }

    public void schedule(Runnable task, long delay) {
        tasks.put(task, currentTick + delay);
    }

    /**
     * Time moves only here, not on its own as on a real server.
     */
    public void tick(long ticks) {
        currentTick += ticks;
        tasks.entrySet().removeIf(task -> {
            if (task.getValue() > currentTick) {
                return false;
            }
            task.getKey().run();
            return true;
        });
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin();
        World world = new World();
        Player player = world.spawn(new Location(world, 0, 0, 0, new Vector(0, 0, 1)), Player.class, p -> {});
        LivingEntity mob = world.spawn(new Location(world, 0, 0, 4, null), LivingEntity.class, m -> {});
        server.pluginManager.callEvent(new PlayerMoveEvent(player));
        server.pluginManager.callEvent(new EntityDamageByEntityEvent(mob, 8, false));
        System.out.println(world.entities);
        server.tick(40);
        System.out.println(world.entities);
    }
}
