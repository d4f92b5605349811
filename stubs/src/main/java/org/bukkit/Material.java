// Stand-in for the Bukkit API's Material, with the names used here.
package org.bukkit;

public enum Material {
	AIR, STONE, WOOD, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, REDSTONE_BLOCK, BED_BLOCK,
	WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
