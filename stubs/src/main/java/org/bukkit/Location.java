// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World world, double x, double y, double z, Vector direction) {
    public World getWorld() {
        return world;
    }

    public Vector getDirection() {
        return direction;
    }

    /**
     * Returns a copy; Bukkit's add changes this location in place.
     */
    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z, direction);
    }
}
