// Stand-in for the Bukkit API's PlayerChatEvent: the player chats.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {

	public PlayerChatEvent(Player player) {
		super(player);
	}
}
