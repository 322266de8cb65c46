// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

public class LivingEntity extends Entity {
    private final UUID id = UUID.randomUUID();
    private final PersistentDataContainer data = new PersistentDataContainer();
    public Location location;
    public double width = 0.6, height = 1.8, health = 20, maxHealth = 20;
    public String customName;

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public Location getEyeLocation() {
        return location.add(0, height * 0.9, 0);
    }

    public World getWorld() {
        return location.world();
    }

    public double getHeight() {
        return height;
    }

    public double getHealth() {
        return health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    /**
     * These setters ignore their argument here, whereas Bukkit applies the visibility and
     * invulnerability changes.
     */
    public void setCustomNameVisible(boolean visible) {
    }

    public void setInvisible(boolean invisible) {
    }

    public void setInvulnerable(boolean invulnerable) {
    }

    @Override
    public String toString() {
        return customName != null ? customName : getClass().getSimpleName();
    }
}
