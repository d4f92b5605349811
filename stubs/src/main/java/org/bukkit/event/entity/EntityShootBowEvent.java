// Stand-in for the Bukkit API's EntityShootBowEvent: the entity shoots a bow.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityShootBowEvent extends EntityEvent {

	public EntityShootBowEvent(LivingEntity entity) {
		super(entity);
	}
}
