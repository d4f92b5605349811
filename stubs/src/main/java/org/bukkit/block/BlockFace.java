// Stand-in for the Bukkit API's BlockFace, with the names used here.
package org.bukkit.block;

public enum BlockFace {
	UP, NORTH, WEST, SOUTH, EAST, NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST
}
