// Stand-in for the Bukkit API's PlayerItemHeldEvent: the player changes the held item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {

	public PlayerItemHeldEvent(Player player) {
		super(player);
	}
}
