/*
 * Ravenous phase 2. It passes phase 2 to RavenousFase and gets its attributes from attributi with
 * 120 and 12.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class CyroMex2Entity extends RavenousFase {
	public CyroMex2Entity(EntityType<CyroMex2Entity> type, Level world) {
		super(type, world, 2);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(120, 12);
	}
}
