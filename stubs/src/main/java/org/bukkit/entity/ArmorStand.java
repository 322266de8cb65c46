// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
    public void setMarker(boolean marker) {
        if (marker) {
            width = height = 0;
        }
    }
}
