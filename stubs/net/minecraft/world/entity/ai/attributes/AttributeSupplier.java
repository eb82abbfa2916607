// Stand-in for Minecraft 1.20.4: an entity type's attribute base values, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> values) {
		this.values = Map.copyOf(values);
	}

	public static Builder builder() {
		return new Builder();
	}

	Set<Attribute> attributes() {
		return values.keySet();
	}

	public AttributeInstance createInstance(Attribute attribute) {
		// An attribute that was never added makes the null unbox and throw here, unlike the game,
		// which returns null.
		return new AttributeInstance(attribute, values.get(attribute));
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder add(Attribute attribute) {
			return add(attribute, attribute.getDefaultValue());
		}

		public Builder add(Attribute attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(values);
		}
	}
}
