// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Cancellation is fixed here; Bukkit's event has setCancelled.
 */
public record EntityDamageByEntityEvent(Entity entity, double finalDamage, boolean cancelled) {
    public Entity getEntity() {
        return entity;
    }

    public double getFinalDamage() {
        return finalDamage;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
