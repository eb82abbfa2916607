// Stand-in for Minecraft 1.20.4: an entity's attributes, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

	/**
	 * Builds all instances at once; the game creates each on first lookup.
	 */
	public AttributeMap(AttributeSupplier supplier) {
		for (Attribute a : supplier.attributes())
			attributes.put(a, supplier.createInstance(a));
	}

	public AttributeInstance getInstance(Attribute attribute) {
		return attributes.get(attribute);
	}

	public double getValue(Attribute attribute) {
		AttributeInstance i = attributes.get(attribute);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
		return i.getValue();
	}
}
