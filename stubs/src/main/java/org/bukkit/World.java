// Stand-in for a Minecraft world.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
    public final List<LivingEntity> entities = new ArrayList<>();

    public <T extends LivingEntity> T spawn(Location location, Class<T> type, Consumer<T> setup) {
        T entity;
        try {
            entity = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        entity.location = location;
        setup.accept(entity);
        entities.add(entity);
        return entity;
    }

    public RayTraceResult rayTraceEntities(Location start, Vector direction, double maxDistance, Predicate<Entity> filter) {
        // Samples the ray every 0.01 blocks rather than intersecting bounding boxes exactly as
        // Bukkit does; the earliest sample inside any filtered entity wins.
        for (double t = 0; t <= maxDistance; t += 0.01) {
            Location ray = start.add(direction.x() * t, direction.y() * t, direction.z() * t);
            for (LivingEntity entity : entities) {
                Location at = entity.location;
                if (Math.abs(ray.x() - at.x()) < entity.width / 2 && Math.abs(ray.z() - at.z()) < entity.width / 2
                        && ray.y() >= at.y() && ray.y() <= at.y() + entity.height && filter.test(entity)) {
                    return new RayTraceResult(entity);
                }
            }
        }
        return null;
    }
}
