// Stand-in for the Bukkit API's EntityAirChangeEvent: the entity's air changes.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityAirChangeEvent extends EntityEvent {

	public EntityAirChangeEvent(Entity entity) {
		super(entity);
	}
}
