// Stand-in for the Bukkit API's InventoryClickEvent: a click on an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Entity whoClicked;
	private final ItemStack currentItem;
	private final ItemStack cursor;

	public InventoryClickEvent(Entity whoClicked, ItemStack currentItem, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.cursor = cursor;
	}

	public Entity getWhoClicked() {
		return whoClicked;
	}

	/** The item in the clicked slot, or null. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public ItemStack getCursor() {
		return cursor;
	}
}
