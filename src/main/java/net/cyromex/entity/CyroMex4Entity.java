/*
 * Ravenous phase 4. It passes phase 4 to RavenousFase and gets its attributes from attributi with
 * 160 and 16.
 */
package net.cyromex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class CyroMex4Entity extends RavenousFase {
	public CyroMex4Entity(EntityType<CyroMex4Entity> type, Level world) {
		super(type, world, 4);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributi(160, 16);
	}
}
