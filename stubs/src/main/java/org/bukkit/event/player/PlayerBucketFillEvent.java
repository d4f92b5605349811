// Stand-in for the Bukkit API's PlayerBucketFillEvent: the player fills a bucket.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBucketFillEvent extends PlayerEvent {

	public PlayerBucketFillEvent(Player player) {
		super(player);
	}
}
