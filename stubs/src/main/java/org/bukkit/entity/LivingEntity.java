// Stand-in for the Bukkit API's LivingEntity: an entity with eyes.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public Location getEyeLocation() {
		return new Location(location.getX(), location.getY() + 1.62, location.getZ());
	}
}
