// Stand-in for the Bukkit API's Entity: something in the world, with its type and place.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final EntityType type;
	protected Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}
}
