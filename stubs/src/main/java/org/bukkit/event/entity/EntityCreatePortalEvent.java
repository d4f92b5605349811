// Stand-in for the Bukkit API's EntityCreatePortalEvent: the entity creates a portal.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityCreatePortalEvent extends EntityEvent {

	public EntityCreatePortalEvent(LivingEntity entity) {
		super(entity);
	}
}
