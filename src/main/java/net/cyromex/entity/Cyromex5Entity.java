/*
 * Ravenous phase 5. It passes phase 5 to RavenousFase and gets its attributes from attributi with
 * 180 and 18.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Cyromex5Entity extends RavenousFase {
	public Cyromex5Entity(EntityType<Cyromex5Entity> type, Level world) {
		super(type, world, 5);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(180, 18);
	}
}
