// Stand-in for the Bukkit API's PotionEffectType, with the names used here.
package org.bukkit.potion;

public enum PotionEffectType {
	CONFUSION
}
