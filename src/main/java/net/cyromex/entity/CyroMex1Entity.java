/*
 * Ravenous phase 1. It passes phase 1 to RavenousFase and gets its attributes from attributi with
 * 100 and 10.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class CyroMex1Entity extends RavenousFase {
	public CyroMex1Entity(EntityType<CyroMex1Entity> type, Level world) {
		super(type, world, 1);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(100, 10);
	}
}
