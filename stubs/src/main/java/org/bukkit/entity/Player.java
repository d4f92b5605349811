// Stand-in for the Bukkit API's Player: prints, one line each, what the player hears, sees, gets, takes and reads.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<PotionEffectType, PotionEffect>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, Location location, String... permissions) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the names given to the constructor count here; in Bukkit a permission the player has
	 * not been given falls back to its default, such as being granted to operators.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/** The teleport event is fired before the player moves. */
	public boolean teleport(Location location) {
		Bukkit.getPluginManager().callEvent(new PlayerTeleportEvent(this));
		this.location = location;
		// Here the player always moves and true is returned whatever listeners did; Bukkit's
		// teleport returns whether the teleport succeeded.
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		playSound(location, sound.name(), volume, pitch);
	}

	public void playSound(Location location, String sound, float volume, float pitch) {
		print("hears " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		print("sees " + effect + " " + data + " at " + location);
	}

	/** The effect ends after its duration in server ticks. */
	public boolean addPotionEffect(PotionEffect effect) {
		potionEffects.put(effect.getType(), effect);
		Bukkit.getScheduler().runTaskLater(null, () -> potionEffects.remove(effect.getType(), effect), effect.getDuration());
		print("gets " + effect.getType() + " for " + effect.getDuration() + " ticks at amplifier " + effect.getAmplifier());
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return potionEffects.containsKey(type);
	}

	public void damage(double amount) {
		print("takes " + amount + " damage");
	}

	public void sendMessage(String message) {
		print("reads " + message);
	}

	private void print(String line) {
		System.out.println(name + " " + line);
	}
}
