// Stand-in for the Bukkit API's Effect, with the names used here.
package org.bukkit;

public enum Effect {
	STEP_SOUND, SMOKE
}
