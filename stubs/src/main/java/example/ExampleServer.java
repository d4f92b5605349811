// Example of the stand-in server's part: starts the plug-in, lets two players do what its listeners handle, and runs /ge.
package example;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityAirChangeEvent;
import org.bukkit.event.entity.EntityCreatePortalEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		PluginManager plugins = Bukkit.getPluginManager();
		// Here loadPlugin takes a folder and the plug-in comes back enabled; in Bukkit it takes a
		// plug-in jar, returns a Plugin and leaves enabling to enablePlugin.
		JavaPlugin plugin = plugins.loadPlugin(new File("plugins"));
		Player alice = new Player("Alice", new Location(0, 64, 0), "GameEffecter.effect", "GameEffecter.admin", "GameEffecter.song");
		Player bob = new Player("Bob", new Location(8, 64, 8));
		Bukkit.join(alice);
		Bukkit.join(bob);

		alice.teleport(new Location(100, 70, 100));
		alice.setItemInHand(new ItemStack(Material.IRON_SWORD));
		plugins.callEvent(new EntityDamageByEntityEvent(alice, new LivingEntity(EntityType.ZOMBIE, new Location(101, 70, 100))));
		alice.setItemInHand(new ItemStack(Material.WOOD_SWORD));
		plugins.callEvent(new EntityDamageByEntityEvent(alice, new Entity(EntityType.MINECART, new Location(99, 70, 100))));
		plugins.callEvent(new EntityShootBowEvent(alice));
		plugins.callEvent(new CreatureSpawnEvent(new LivingEntity(EntityType.ZOMBIE, new Location(110, 70, 110))));
		plugins.callEvent(new PlayerDeathEvent(alice));
		plugins.callEvent(new EntityCreatePortalEvent(alice));
		plugins.callEvent(new PlayerDropItemEvent(alice));
		plugins.callEvent(new PlayerGameModeChangeEvent(alice));
		plugins.callEvent(new EntityAirChangeEvent(alice));
		plugins.callEvent(new PlayerBucketFillEvent(alice));
		plugins.callEvent(new PlayerBucketEmptyEvent(alice));
		plugins.callEvent(new PlayerChatEvent(alice));
		plugins.callEvent(new PlayerCommandPreprocessEvent(alice));
		plugins.callEvent(new PlayerItemHeldEvent(alice));
		plugins.callEvent(new InventoryClickEvent(alice, new ItemStack(Material.STONE), new ItemStack(Material.AIR)));
		plugins.callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR));

		CommandSender console = Bukkit.getConsoleSender();
		Bukkit.dispatchCommand(console, "ge help");
		Bukkit.dispatchCommand(console, "ge playsong Example_song.nbs Alice");
		// The song lasts under two seconds, 40 ticks.
		for (int tick = 0; tick < 40; tick++) {
			// Bukkit's scheduler has no tick method and is advanced by the server itself; here
			// each call runs one server tick.
			Bukkit.getScheduler().tick();
		}
		Bukkit.dispatchCommand(console, "ge stopsong Alice");
		Bukkit.quit(bob);
		Bukkit.quit(alice);
		plugins.disablePlugin(plugin);
	}
}
