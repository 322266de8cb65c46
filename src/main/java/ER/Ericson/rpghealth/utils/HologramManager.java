/*
 * Spawns invisible marker armor stands whose visible custom names act as floating labels above
 * mobs. Health labels are tracked per mob UUID: one is created on the first show call, moved on
 * each later show, renamed on damage, and removed singly or all at once. Damage labels are never
 * tracked and remove themselves after 40 ticks. Every stand carries a byte flag under this
 * plugin's "rpghealth" key in its persistent data.
 */
package ER.Ericson.rpghealth.utils;

import ER.Ericson.rpghealth.RPGHealthDisplay;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;

public class HologramManager {
    /**
     * Holds one health label per mob UUID. Only stands in this map are renamed, moved or cleared.
     */
    private final Map<UUID, ArmorStand> healthHolograms = new HashMap<>();

    public void showHealthHologram(LivingEntity mob) {
        UUID mobId = mob.getUniqueId();
        if (!healthHolograms.containsKey(mobId)) {
            // Places the label half a block above the mob's height. For example, a 1.95-tall mob
            // gets its label at y + 2.45.
            ArmorStand holo = createHologram(mob.getLocation().add(0, mob.getHeight() + 0.5, 0));
            // Register before updating so the name lookup finds the new hologram
            healthHolograms.put(mobId, holo);
            updateHealthHologram(mob, mob.getHealth());
        }
        healthHolograms.get(mobId).teleport(mob.getLocation().add(0, mob.getHeight() + 0.5, 0));
    }

    public void updateHealthHologram(LivingEntity mob, double newHealth) {
        ArmorStand holo = healthHolograms.get(mob.getUniqueId());
        if (holo != null) {
            // The int casts truncate both values, so 7.9 health out of 20.0 shows as 7/20.
            holo.setCustomName(ChatColor.RED + "❤ " + (int)newHealth + "/" + (int)mob.getMaxHealth());
        }
    }

    public void removeHealthHologram(UUID mobId) {
        // Because the entry leaves the map first, a repeated call for the same id finds nothing
        // and does nothing.
        ArmorStand holo = healthHolograms.remove(mobId);
        if (holo != null) {
            holo.remove();
        }
    }

    public void showDamageHologram(LivingEntity mob, double damage) {
        Location loc = mob.getLocation().add(0, mob.getHeight() + 0.5, 0);
        ArmorStand damageHolo = createHologram(loc);
        damageHolo.setCustomName(ChatColor.YELLOW + "-" + (int)damage);
        
        // 40 ticks is two seconds at the normal 20 ticks per second. This stand is not in the map,
        // so only this task removes it.
        new BukkitRunnable() {
            @Override
            public void run() {
                damageHolo.remove();
            }
        }.runTaskLater(RPGHealthDisplay.getInstance(), 40L);
    }

    private ArmorStand createHologram(Location loc) {
        // Configuring inside the spawn consumer applies these settings before the stand is added
        // to the world.
        return loc.getWorld().spawn(loc, ArmorStand.class, stand -> {
            stand.setInvisible(true);
            stand.setInvulnerable(true);
            stand.setMarker(true);
            stand.setCustomNameVisible(true);
            stand.getPersistentDataContainer().set(
                new NamespacedKey(RPGHealthDisplay.getInstance(), "rpghealth"), 
                PersistentDataType.BYTE, 
                (byte) 1
            );
        });
    }

    public void clearAllHolograms() {
        // Removes only the tracked health labels from the world, then empties the map. Damage
        // labels depend on their own scheduled removal.
        healthHolograms.values().forEach(ArmorStand::remove);
        healthHolograms.clear();
    }
}
