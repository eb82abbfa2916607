/*
 * Defines an item with default properties that overrides nothing of Item.
 */
package net.cyromex.item;

import net.minecraft.world.item.Item;

public class AntiRavenousItem extends Item {
	public AntiRavenousItem() {
		super(new Item.Properties());
	}
}
