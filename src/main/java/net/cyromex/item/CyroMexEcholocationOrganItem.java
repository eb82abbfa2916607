/*
 * Defines a plain item built from default properties and no overrides.
 */
package net.cyromex.item;

import net.minecraft.world.item.Item;

public class CyroMexEcholocationOrganItem extends Item {
	public CyroMexEcholocationOrganItem() {
		super(new Item.Properties());
	}
}
