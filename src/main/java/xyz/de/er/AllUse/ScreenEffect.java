/*
 * Adds visual feedback for players who hold the GameEffecter.effect permission, through four
 * Bukkit event handlers that share no state. Teleporting gives nausea. Hitting a living entity
 * plays block-break particles at its eyes. Shooting a bow gives the shooter a zero-damage hit. Any
 * creature spawn shows smoke puffs. Each handler checks the permission on the player who will see
 * the effect, and effects played through Player.playEffect reach only that player.
 */
package xyz.de.er.AllUse;

import java.util.ArrayList;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import xyz.de.er.Core.Utils;

public class ScreenEffect implements Listener
{
		@EventHandler
		public void TeleportEffect(PlayerTeleportEvent event)
		{
			Player player = event.getPlayer();
			// The next line adds nausea for 80 ticks, which is four seconds at 20 ticks per
			// second, at amplifier 1, which is level II. It is added only when no nausea is
			// active, so repeated teleports do not restart the timer.
			if (player.hasPermission("GameEffecter.effect")) {
				if (!player.hasPotionEffect(PotionEffectType.CONFUSION)) {
					player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 80, 1));
				}
			}
		}

		@EventHandler
		public void AttackEffect(EntityDamageByEntityEvent event)
		{
			// Only player damagers are handled, and the cast on the next line relies on this type
			// check.
			if (event.getDamager().getType() == EntityType.PLAYER) {
				Player damager = (Player)event.getDamager();
				Entity entity = event.getEntity();
				ItemStack item = damager.getItemInHand();
				if (damager.hasPermission("GameEffecter.effect")) {
					if (!(entity instanceof LivingEntity)) {
						return;
					}
					LivingEntity ent = (LivingEntity)entity;
					// STEP_SOUND with a material plays that block's break particles and sound. The
					// block matches the sword tier, and any other held item falls back to the bed
					// block.
					if (item.getType() == Material.WOOD_SWORD) {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.WOOD);
					} else if (item.getType() == Material.STONE_SWORD) {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.STONE);
					} else if (item.getType() == Material.IRON_SWORD) {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.IRON_BLOCK);
					} else if (item.getType() == Material.GOLD_SWORD) {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.GOLD_BLOCK);
					} else if (item.getType() == Material.DIAMOND_SWORD) {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.DIAMOND_BLOCK);
					} else {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.BED_BLOCK);
					}
					// Skeletons and iron golems do not bleed
					if ((ent.getType() != EntityType.SKELETON) && (ent.getType() != EntityType.IRON_GOLEM)) {
						damager.playEffect(ent.getEyeLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);
					}
				}
			}
		}

		@EventHandler
		public void ShootEffect(EntityShootBowEvent event)
		{
			if (event.getEntityType() == EntityType.PLAYER) {
				Player player = (Player)event.getEntity();
				if (player.hasPermission("GameEffecter.effect")) {
					// A hit of zero damage gives the shooter the hurt feedback without lowering
					// health.
					player.damage(0.0D);
				}
			}
		}

		@EventHandler
		public void SpawnEffect(CreatureSpawnEvent event)
		{
			LivingEntity entity = event.getEntity();
			if (!(entity instanceof LivingEntity)) {
				return;
			}
			ArrayList<Player> onlinePlayers = Utils.getonlinePlayers();
			// Each permitted player sees nine smoke puffs: one rising from eye height and eight
			// spread around the feet in the compass directions, so together they form a ring of
			// smoke at the new creature.
			for (Player player : onlinePlayers) {
				if (player.hasPermission("GameEffecter.effect")) {
					player.playEffect(entity.getEyeLocation(), Effect.SMOKE, BlockFace.UP);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.NORTH);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.WEST);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.SOUTH);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.EAST);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.NORTH_EAST);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.NORTH_WEST);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.SOUTH_EAST);
					player.playEffect(entity.getLocation(), Effect.SMOKE, BlockFace.SOUTH_WEST);
				}
			}
		}
}
