// Stand-in for the Bukkit API's PlayerDeathEvent: a player dies.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityEvent {

	public PlayerDeathEvent(Player entity) {
		super(entity);
	}

	@Override
	public Player getEntity() {
		return (Player)entity;
	}
}
