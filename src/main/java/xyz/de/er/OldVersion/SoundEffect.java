/*
 * Plays sound effects to players who hold the "GameEffecter.effect" permission when gameplay
 * events fire; the sounds are heard only by those players. Most handlers play to the acting player
 * only, while join, quit and chat play to every permitted player in the list from
 * Utils.getonlinePlayers(). The handlers share no state and each checks the permission itself, so
 * they can fire in any order. Teleport is the one case that defers work: it schedules a task
 * against GameEffecter.Plugin instead of playing at once.
 */
package xyz.de.er.OldVersion;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityCreatePortalEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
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
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;

import xyz.de.er.Core.GameEffecter;
import xyz.de.er.Core.Utils;

/**
 * Bukkit calls these handlers only after an instance is registered as a listener.
 */
public class SoundEffect implements Listener {
	

	
	@EventHandler
	public void DeathSound(PlayerDeathEvent event){
		Player player = event.getEntity();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.WITHER_SPAWN, 1.0F, 1.0F);
		player.playSound(player.getLocation(), Sound.CREEPER_DEATH , 1.0F, 1.0F);
		}
	
	}



	@SuppressWarnings("deprecation")
	@EventHandler
	public void AttackSound(EntityDamageByEntityEvent event){
		// The type is checked before the cast, so damage from any non-player damager plays
		// nothing.
		if(event.getDamager().getType() == EntityType.PLAYER){
		Player player = (Player) event.getDamager();
		// getItemInHand is deprecated, which is what the SuppressWarnings on this method silences.
		ItemStack item = player.getItemInHand();
		if(player.hasPermission("GameEffecter.effect")){
		// Wood and stone swords get their own sounds, while iron, gold and diamond all share
		// BLAZE_HIT. Any other item falls through to GLASS.
		if (item.getType() == Material.WOOD_SWORD) {
			player.playSound(player.getLocation(), Sound.ZOMBIE_WOOD, 1.0F, 1.0F);
		}else if (item.getType() == Material.STONE_SWORD) {
			// Stone is the only tier played at volume 2.0; every other branch uses 1.0.
			player.playSound(player.getLocation(), Sound.DIG_STONE, 2.0F, 1.0F);
		}else if (item.getType() == Material.IRON_SWORD) {
			player.playSound(player.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
		}else if (item.getType() == Material.GOLD_SWORD) {
			player.playSound(player.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
		}else if (item.getType() == Material.DIAMOND_SWORD) {
			player.playSound(player.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
		}else {
		player.playSound(player.getLocation(), Sound.GLASS, 1.0F, 1.0F);	
		}
		}
		}
	}
	
	
	
	@EventHandler
	public void JoinSound(PlayerJoinEvent event){
	// The loop runs over every permitted player in the list, not just the one joining, so a single
	// join is heard server-wide.
	ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();	
	for(Player player : onlinePlayers){
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.LEVEL_UP, 2.0F, 1.0F);
		}
		}
	}
	
	@EventHandler
	public void DropSound(PlayerDropItemEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1.0F, 1.0F);
		}
	}
	
	@EventHandler
	public void CreatePortalSound(EntityCreatePortalEvent event){
		// This is the same type-before-cast guard as in AttackSound, which keeps non-player portal
		// creators from failing the cast.
		if(event.getEntityType() == EntityType.PLAYER){
		Player player = (Player) event.getEntity();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
		player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1.0F, 1.0F);
		}
		}
	}
	
	@EventHandler
	public void ChangeGameModeSound(PlayerGameModeChangeEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
		}
	}
	
	@EventHandler
	public void BucketSound(PlayerBucketEmptyEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation() , Sound.ANVIL_BREAK , 1.0F, 1.0F );
		}
	}
	
	/**
	 * This overload shares its name with the empty-bucket handler. Bukkit picks handlers by
	 * parameter type, so both run, and filling and emptying sound alike.
	 */
	@EventHandler
	public void BucketSound(PlayerBucketFillEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation() , Sound.ANVIL_BREAK , 1.0F, 1.0F );
		}
	}	
	
	@EventHandler
	public void LeaveSound(PlayerQuitEvent event){
		ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();	
		for(Player player : onlinePlayers){
			if(player.hasPermission("GameEffecter.effect")){
			player.playSound(player.getLocation(), Sound.NOTE_BASS, 1.0F, 1.0F);
			}
			}
	}
	
	@EventHandler
	public void ChatSound(PlayerChatEvent event){
		ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();	
		for(Player player : onlinePlayers){
			if(player.hasPermission("GameEffecter.effect")){
			player.playSound(player.getLocation(), Sound.ITEM_PICKUP, 1.0F ,1.0F);
			}
			}
	}
	
	@EventHandler
	public void CommandSound(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.ITEM_PICKUP, 1.0F ,1.0F);
		}
	}
	
	@EventHandler
	public void TeleportSound(PlayerTeleportEvent event){
		final Player player = event.getPlayer();
		// The permission is checked when the teleport event fires, not when the delayed task runs.
		if(player.hasPermission("GameEffecter.effect")){
			// delayed so the sound plays at the destination
			Bukkit.getScheduler().runTaskLater(GameEffecter.Plugin, new Runnable(){
				@Override
				public void run() {
					player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 2.0F ,1.0F);
					
				}
				
			}, 5L);
		
		}
	}
	
	@EventHandler
	public void ChangeItemSound(PlayerItemHeldEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("GameEffecter.effect")){
		player.playSound(player.getLocation(), Sound.NOTE_STICKS  , 1.0F ,1.0F);
		}
	}
	
	@EventHandler
	public void MoveItemSound(InventoryClickEvent  event){
		if(event.getWhoClicked().getType() != EntityType.PLAYER){
			return;
		}
		Player player = (Player) event.getWhoClicked();
		if(player.hasPermission("GameEffecter.effect")){
		// This null check returns before the getType call below would throw; note that it runs
		// after the permission check.
		if(event.getCurrentItem() == null){
			return;
		}	
		// The two checks are independent. For example, clicking an occupied slot while holding an
		// item on the cursor plays both BAT_TAKEOFF and CLICK, while clicking an empty slot with
		// an empty cursor plays nothing.
		if(event.getCursor().getType() != Material.AIR){
		player.playSound(player.getLocation(), Sound.BAT_TAKEOFF  , 1.0F ,1.0F);
		}
		if(event.getCurrentItem().getType() != Material.AIR){
		player.playSound(player.getLocation(), Sound.CLICK, 1.0F ,1.0F);
		}
		}
	}
	
	
	@EventHandler
	public void AirInteractSound(PlayerInteractEvent event){
    Player player = event.getPlayer();
    if(player.hasPermission("GameEffecter.effect")){
    	// Only left clicks into air make a sound, at half volume; block clicks and right clicks
    	// stay silent.
    	if(event.getAction() == Action.LEFT_CLICK_AIR){
    	player.playSound(player.getLocation(), Sound.SHOOT_ARROW, 0.5F ,1.0F);
    	}
    }
	}
}
