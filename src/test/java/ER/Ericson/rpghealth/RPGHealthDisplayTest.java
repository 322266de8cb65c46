/*
 * Runs the plugin against the stub server: a player at the origin looking along +z at a mob 4
 * blocks ahead. Move and damage events are posted by hand, ticks are advanced explicitly, and
 * assertions read the world's entity list as text.
 */
package ER.Ericson.rpghealth;

import static org.junit.Assert.assertEquals;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class RPGHealthDisplayTest {
    private final Server server = new Server();
    private final World world = new World();
    private final Player player = world.spawn(new Location(world, 0, 0, 0, new Vector(0, 0, 1)), Player.class, p -> {});
    private final LivingEntity mob = world.spawn(new Location(world, 0, 0, 4, null), LivingEntity.class, m -> {});

    /**
     * Events posted before loadPlugin reach no listener.
     */
    @Before
    public void lookAtMob() throws Exception {
        server.loadPlugin();
        move();
    }

    private void move() throws Exception {
        server.getPluginManager().callEvent(new PlayerMoveEvent(player));
    }

    @Test
    public void lookAsMobWalksThenAtAnotherThenAway() throws Exception {
        // The expected label height of 2.3 is the mob's 1.8 height plus 0.5.
        mob.location = mob.location.add(0, 0, 1);
        move();
        assertEquals("[Player, LivingEntity, §c❤ 20/20]", world.entities.toString());
        assertEquals(new Location(world, 0, 2.3, 5, null), world.entities.get(2).getLocation());
        assertEquals((byte) 1, world.entities.get(2).getPersistentDataContainer().values.get(new NamespacedKey(RPGHealthDisplay.getInstance(), "rpghealth")));
        // After the step to x 1 the ray meets this new mob first, yet only one health label may
        // exist.
        world.spawn(new Location(world, 1, 0, 4, null), LivingEntity.class, m -> {});
        player.location = player.location.add(1, 0, 0);
        move();
        assertEquals("[Player, LivingEntity, LivingEntity, §c❤ 20/20]", world.entities.toString());
        // At x 2 the ray misses both mobs by more than their 0.3 half-width.
        player.location = player.location.add(1, 0, 0);
        move();
        assertEquals("[Player, LivingEntity, LivingEntity]", world.entities.toString());
    }

    @Test
    public void hitCancelledThenPastHealthThen40TicksThenDisable() throws Exception {
        // The cancelled hit must change nothing; 28.7 damage on 20 health should show 0/20 and
        // -28.
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(mob, 5, true));
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(mob, 28.7, false));
        assertEquals("[Player, LivingEntity, §c❤ 0/20, §e-28]", world.entities.toString());
        // The damage label lasts exactly 40 ticks.
        server.tick(39);
        assertEquals(4, world.entities.size());
        server.tick(1);
        assertEquals("[Player, LivingEntity, §c❤ 0/20]", world.entities.toString());
        RPGHealthDisplay.getInstance().onDisable();
        assertEquals("[Player, LivingEntity]", world.entities.toString());
    }
}
