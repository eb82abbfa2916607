/*
 * Ravenous phase 6. It passes phase 6 to RavenousFase and gets its attributes from attributi with
 * 200 and 20.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class CyroMex6Entity extends RavenousFase {
	public CyroMex6Entity(EntityType<CyroMex6Entity> type, Level world) {
		super(type, world, 6);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(200, 20);
	}
}
