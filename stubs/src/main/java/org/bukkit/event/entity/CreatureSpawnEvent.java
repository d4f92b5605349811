// Stand-in for the Bukkit API's CreatureSpawnEvent: a creature spawns.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {

	public CreatureSpawnEvent(LivingEntity entity) {
		super(entity);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity)entity;
	}
}
