/*
 * Shows a health label above whatever living entity each player is looking at within 10 blocks.
 * Every move re-runs the ray trace. When the target changes or is lost, the previous target's
 * label is removed through the shared HologramManager. Damage events spawn a short-lived damage
 * number and rewrite the health label with the health left after the hit.
 */
package ER.Ericson.rpghealth.listeners;

import ER.Ericson.rpghealth.utils.HologramManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.RayTraceResult;

public class HealthDisplayListener implements Listener {
    private final HologramManager hologramManager;
    /**
     * Maps a player UUID to the UUID of the mob that player last targeted. An entry exists only
     * while the player has a living target in range.
     */
    private final Map<UUID, UUID> lastTargetedMob = new HashMap<>();

    public HealthDisplayListener(HologramManager hologramManager) {
        this.hologramManager = hologramManager;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        Entity target = getEntityPlayerIsLookingAt(player, 10.0);
        
        if (target instanceof LivingEntity mob) {
            UUID mobId = mob.getUniqueId();
            // put returns the previous target, or null on first sighting, so one call both records
            // the new target and retrieves the old one.
            UUID lastMobId = lastTargetedMob.put(player.getUniqueId(), mobId);
            if (!mobId.equals(lastMobId)) {
                hologramManager.removeHealthHologram(lastMobId);
            }
            // Only moves an existing hologram, so repeated moves never stack holograms.
            hologramManager.showHealthHologram(mob);
        } else {
            // With no living target in range, the player's entry is dropped and its hologram
            // removed, if there was one.
            UUID lastMobId = lastTargetedMob.remove(player.getUniqueId());
            if (lastMobId != null) {
                hologramManager.removeHealthHologram(lastMobId);
            }
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (!event.isCancelled() && event.getEntity() instanceof LivingEntity mob) {
            // The label shows health minus final damage, floored at 0. For example, a mob with 5
            // health taking 8 damage shows 0.
            double newHealth = Math.max(mob.getHealth() - event.getFinalDamage(), 0);
            hologramManager.showDamageHologram(mob, event.getFinalDamage());
            hologramManager.updateHealthHologram(mob, newHealth);
        }
    }

    /**
     * Traces up to maxDistance from the player's eyes along the view direction. It skips
     * non-living entities and the player, and returns null when nothing is hit.
     */
    private Entity getEntityPlayerIsLookingAt(Player player, double maxDistance) {
        RayTraceResult result = player.getWorld().rayTraceEntities(
                player.getEyeLocation(),
                player.getEyeLocation().getDirection(),
                maxDistance,
                entity -> entity instanceof LivingEntity && !entity.equals(player)
        );
        
        return result != null ? result.getHitEntity() : null;
    }
}
