/*
 * Plays sound cues for player actions on servers whose Sound enum uses the newer names; it is
 * registered only when the GameEffecter probe finds them. Most handlers check GameEffecter.effect
 * on the acting player and call Player.playSound at that player's own location, so only that
 * player hears it. Join, quit and chat instead loop over the players from Utils.getonlinePlayers
 * and play to each permitted one. The only shared state used is GameEffecter.Plugin, which is
 * needed to schedule the delayed teleport sound.
 */
package xyz.de.er.NewVersion;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityAirChangeEvent;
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

public class SoundEffect implements Listener {
	
	@EventHandler
	public void DeathSound(PlayerDeathEvent event) {
		// Both sounds start together and are heard only by the dying player.
		Player player = event.getEntity();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1.0F, 1.0F);
			player.playSound(player.getLocation(), Sound.ENTITY_CREEPER_DEATH, 1.0F, 1.0F);
		}
	}

	@EventHandler
	public void AttackSound(EntityDamageByEntityEvent event) {
		// The sound plays at the attacker, not the target, and is chosen by the held item. Iron,
		// gold and diamond swords share one sound, a stone sword plays at volume 2.0, and any
		// non-sword item plays grass breaking.
		if (event.getDamager().getType() == EntityType.PLAYER) {
			Player damager = (Player)event.getDamager();
			ItemStack item = damager.getItemInHand();
			if (damager.hasPermission("GameEffecter.effect")) {
				if (item.getType() == Material.WOOD_SWORD) {
					damager.playSound(damager.getLocation(), Sound.ENTITY_ZOMBIE_ATTACK_DOOR_WOOD, 1.0F, 1.0F);
				} else if (item.getType() == Material.STONE_SWORD) {
					damager.playSound(damager.getLocation(), Sound.BLOCK_STONE_BREAK, 2.0F, 1.0F);
				} else if (item.getType() == Material.IRON_SWORD) {
					damager.playSound(damager.getLocation(), Sound.ENTITY_BLAZE_HURT, 1.0F, 1.0F);
				} else if (item.getType() == Material.GOLD_SWORD) {
					damager.playSound(damager.getLocation(), Sound.ENTITY_BLAZE_HURT, 1.0F, 1.0F);
				} else if (item.getType() == Material.DIAMOND_SWORD) {
					damager.playSound(damager.getLocation(), Sound.ENTITY_BLAZE_HURT, 1.0F, 1.0F);
				} else {
					damager.playSound(damager.getLocation(), Sound.BLOCK_GRASS_BREAK, 1.0F, 1.0F);
				}
			}
		}
	}

	@EventHandler
	public void JoinSound(PlayerJoinEvent event) {
		ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();
		// Volume 2.0 instead of 1.0 makes the join chime carry further than most other cues.
		for (Player player : onlinePlayers) {
			if (player.hasPermission("GameEffecter.effect"))
				player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2.0F, 1.0F);
		}
	}

	@EventHandler
	public void CreatePortalSound(EntityCreatePortalEvent event) {
		// Only a player creating a portal is handled, and the cast below relies on this check.
		if (event.getEntityType() == EntityType.PLAYER) {
			Player player = (Player)event.getEntity();
			if (player.hasPermission("GameEffecter.effect")) {
				player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1.0F, 1.0F);
				player.playSound(player.getLocation(), Sound.BLOCK_FIRE_AMBIENT, 1.0F, 1.0F);
			}
		}
	}

	@EventHandler
	public void DropSound(PlayerDropItemEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1.0F, 1.0F);
		}
	}

	@EventHandler
	public void ChangeGameModeSound(PlayerGameModeChangeEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F);
		}
	}

	@EventHandler
	public void AirSound(EntityAirChangeEvent event) {
		if (event.getEntityType() == EntityType.PLAYER) {
			Player player = (Player)event.getEntity();
			if (player.hasPermission("GameEffecter.effect")) {
				player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1.0F, 1.0F);
			}
		}
	}

	@EventHandler
	public void BucketSound(PlayerBucketEmptyEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1.0F, 1.0F);
		}
	}
	
	/**
	 * Both bucket handlers share a name as overloads and play the same anvil sound. Bukkit tells
	 * them apart by the event type of their parameter.
	 */
	@EventHandler
	public void BucketSound(PlayerBucketFillEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1.0F, 1.0F);
		}
	}
	
	@EventHandler
	public void LeaveSound(PlayerQuitEvent event) {
		ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();
		// Every permitted player in the list hears the bass note, not just the one leaving.
		for (Player player : onlinePlayers) {
			if (player.hasPermission("GameEffecter.effect")) {
				player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 1.0F, 1.0F);
			}
		}
	}

	@EventHandler
	public void ChatSound(PlayerChatEvent event) {
		ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();
		// Every chat message plays a pickup sound for each permitted player in the list, not only
		// for the sender.
		for (Player player : onlinePlayers) {
			if (player.hasPermission("GameEffecter.effect")) {
				player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1.0F, 1.0F);				
			}
		}
	}

	@EventHandler
	public void CommandSound(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1.0F, 1.0F);
		}
	}

	@EventHandler
	public void TeleportSound(PlayerTeleportEvent event) {
		// The player is final so that the anonymous Runnable below can capture it.
		final Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			// The sound waits 5 ticks, a quarter second at 20 ticks per second. The event fires
			// before the move, so by the time the task runs, getLocation gives the destination.
			Bukkit.getScheduler().runTaskLater(GameEffecter.Plugin, new Runnable() {
				@Override
				public void run() {
					player.playSound(player.getLocation(), Sound.BLOCK_PORTAL_TRAVEL, 2.0F, 1.0F);
					}
				}, 5L);
		}
	}

	@EventHandler
	public void ChangeItemSound(PlayerItemHeldEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			player.playSound(player.getLocation(), Sound.BLOCK_DISPENSER_DISPENSE, 1.0F, 1.0F);
		}
	}

	@EventHandler
	public void MoveItemSound(InventoryClickEvent event) {
		if (event.getWhoClicked().getType() != EntityType.PLAYER) {
			return;
		}
		Player player = (Player)event.getWhoClicked();
		if (player.hasPermission("GameEffecter.effect")) {
			// A null current item ends the handler before either sound plays.
			if (event.getCurrentItem() == null) 
				return;
			// The two checks are separate, so swapping a held stack with a filled slot plays both
			// the takeoff sound and the click sound.
			if (event.getCursor().getType() != Material.AIR) 
				player.playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 1.0F, 1.0F);

			if (event.getCurrentItem().getType() != Material.AIR)
				player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0F, 1.0F);
		}
	}

	@EventHandler
	public void AirInteractSound(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("GameEffecter.effect")) {
			// Only swinging at air plays the arrow sound, at half volume; clicks on blocks and
			// right clicks play nothing.
			if (event.getAction() == Action.LEFT_CLICK_AIR)
				player.playSound(player.getLocation(), Sound.ENTITY_ARROW_SHOOT, 0.5F, 1.0F);
		}
	}
}
