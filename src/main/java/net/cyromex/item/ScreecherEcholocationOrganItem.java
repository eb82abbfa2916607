/*
 * Defines an item type with default properties and no behavior added.
 */
package net.cyromex.item;

import net.minecraft.world.item.Item;

public class ScreecherEcholocationOrganItem extends Item {
	public ScreecherEcholocationOrganItem() {
		super(new Item.Properties());
	}
}
