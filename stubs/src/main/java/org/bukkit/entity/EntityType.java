// Stand-in for the Bukkit API's EntityType, with the names used here.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON, IRON_GOLEM, MINECART
}
