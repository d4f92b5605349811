// Stand-in for the Bukkit API's Sound on a 1.8 server: only the 1.8 names that OldVersion.SoundEffect uses.
package org.bukkit;

public enum Sound {
	ANVIL_BREAK, BAT_TAKEOFF, BLAZE_HIT, CHICKEN_EGG_POP, CLICK, CREEPER_DEATH, DIG_STONE, EXPLODE, FIRE_IGNITE,
	GLASS, ITEM_PICKUP, LEVEL_UP, NOTE_BASS, NOTE_STICKS, PORTAL_TRAVEL, SHOOT_ARROW, WITHER_SPAWN, ZOMBIE_WOOD
}
